/*
 * Adapts a pull-style producer to a ContextualIterable whose context is the SequenceController's
 * current RecordSnapshot. Subclasses supply ensureInitialized, which runs when the controller has
 * no snapshot yet, and computeNext, where null means the sequence has ended. The iterator computes
 * one value ahead: hasNext computes the first value lazily, and each next returns the held value
 * and immediately computes the following one. All iterators share the one controller, so they see
 * the same snapshot state.
 */
package unnamed;

public abstract class ContextualSequence<T> implements ContextualIterable<T, RecordSnapshot> {
    public final SequenceController controller;

    public ContextualSequence(SequenceController controller) {
        this.controller = controller;
    }

    public abstract void ensureInitialized();
    public abstract T computeNext();

    @Override
    public final RecordSnapshot getContext(){
        // Initializes on first access, so asking for the context before iterating still yields a
        // snapshot.
        if (controller.currentSnapshot() == null)
            ensureInitialized();
        return controller.currentSnapshot();
    }

    @Override
    public final ContextualIterator<T, RecordSnapshot> iterator() {
        return new ContextualIterator<T, RecordSnapshot>() {
            public T nextValue;
            public boolean computed;

            @Override
            public RecordSnapshot getContext() {
                return controller.currentSnapshot();
            }

            @Override
            public boolean hasNext() {
                // The computed flag makes repeated hasNext calls idempotent until next consumes
                // the value.
                if (computed)
                    return nextValue != null;
                else {
                    computed = true;
                    if (controller.currentSnapshot() == null)
                        ensureInitialized();
                    nextValue = computeNext();
                    return nextValue != null;
                }
            }

            @Override
            public T next() {
                if (!computed)
                    hasNext();
                T value = nextValue;
                // Prefetches straight away, so computeNext runs once more than the number of
                // values returned, and the controller advances before the caller sees the next
                // value.
                nextValue = computeNext();
                return value;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Can't remove row");
            }
        };
    }
}
