/*
 * Read-only view over an ordered multiset. Queries and range views are forwarded to the wrapped
 * delegate, and each range or descending view it returns is wrapped again so that it also stays
 * read-only. The polling operations throw UnsupportedOperationException. The descending view is
 * created on first use and linked back to this instance, so descending twice returns the same
 * object.
 */
package unnamed;

import java.util.Comparator;
import java.util.NavigableSet;

/**
 * An unmodifiable sorted multiset which wraps a sorted multiset.
 */
@PlatformSupport(emulated = true)
public final class UnmodifiableSortedMultiset<E> extends MultisetViews.UnmodifiableView<E> implements OrderedMultiset<E> {
    private static final long serialVersionUID = 0;

    /**
     * Cached descending view; being transient, it is not serialized and is recreated on demand.
     */
    @LazilyInitialized public transient UnmodifiableSortedMultiset<E> descendingMultiset;

    public UnmodifiableSortedMultiset(OrderedMultiset<E> delegate) {
        super(delegate);
    }

    @Override public OrderedMultiset<E> headMultiset(E upperBound, BoundKind boundType) {
        return MultisetViews.unmodifiableSorted(delegate().headMultiset(upperBound, boundType));
    }

    @Override public OrderedMultiset<E> descendingMultiset() {
        UnmodifiableSortedMultiset<E> result = descendingMultiset;
        if (result == null) {
            result = new UnmodifiableSortedMultiset<E>(delegate().descendingMultiset());
            // Pointing the new view back at this one lets its own descendingMultiset() return this
            // instance without allocating.
            result.descendingMultiset = this;
            return descendingMultiset = result;
        }
        return result;
    }

    /**
     * Entries come straight from the delegate and are not wrapped.
     */
    @Override public CountedCollection.Entry<E> firstEntry() {
        return delegate().firstEntry();
    }

    @Override public CountedCollection.Entry<E> lastEntry() {
        return delegate().lastEntry();
    }

    @Override public CountedCollection.Entry<E> pollFirstEntry() {
        throw new UnsupportedOperationException();
    }

    @Override public CountedCollection.Entry<E> pollLastEntry() {
        throw new UnsupportedOperationException();
    }

    @Override public OrderedMultiset<E> subMultiset(E lowerBound, BoundKind lowerBoundType,
        E upperBound, BoundKind upperBoundType) {
        return MultisetViews.unmodifiableSorted(
            delegate().subMultiset(lowerBound, lowerBoundType, upperBound, upperBoundType));
    }

    @Override public OrderedMultiset<E> tailMultiset(E lowerBound, BoundKind boundType) {
        return MultisetViews.unmodifiableSorted(delegate().tailMultiset(lowerBound, boundType));
    }

    @Override public OrderedMultiset<E> delegate() {
        // The cast relies on the constructor taking only an OrderedMultiset as the delegate.
        return (OrderedMultiset<E>) super.delegate();
    }

    @Override public Comparator<? super E> comparator() {
        return delegate().comparator();
    }

    @Override public NavigableSet<E> navigableElementSet() {
        // Wraps the delegate's element set in a read-only navigable view.
        return SetViews.unmodifiableNavigable(delegate().elementSet());
    }

    @Override public NavigableSet<E> elementSet() {
        return (NavigableSet<E>) super.elementSet();
    }
}
