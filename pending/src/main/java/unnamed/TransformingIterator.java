package unnamed;

import java.util.Iterator;

/**
 * An {@link Iterator} that transforms a backing iterator.
 */
@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class TransformingIterator<F, T>
    implements Iterator<T> {
  /**
   * transform runs lazily, once for each next() call, and never in hasNext().
   */
  public final Iterator<? extends F> delegate;

  public TransformingIterator(Iterator<? extends F> delegate) {
    this.delegate = GraphCopier.checkNotNull(delegate);
  }

  /** Transforms an element of the backing iterator into a returned element. */
  @ParametricNullness
  public abstract T transform(@ParametricNullness F from);

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  @ParametricNullness
  public final T next() {
    return transform(delegate.next());
  }

  @Override
  public final void remove() {
    // Whether remove is supported, and whether it throws, depends on the backing iterator.
    delegate.remove();
  }
}
