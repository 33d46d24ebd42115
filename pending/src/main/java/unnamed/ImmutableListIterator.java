/*
 * Makes a ListIterator read-only: add and set always throw UnsupportedOperationException, while
 * subclasses supply traversal.
 */
package unnamed;

import java.util.ListIterator;

@yva
public abstract class ImmutableListIterator<E> extends ImmutableListBase<E> implements ListIterator<E> {

    @Deprecated
    @Override
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(E element) {
        throw new UnsupportedOperationException();
    }
}
