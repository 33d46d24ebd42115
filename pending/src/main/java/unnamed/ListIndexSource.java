/*
 * Gives indexed access to an IndexedList, with the iterator's size taken from the list at
 * construction.
 */
package unnamed;

public final class ListIndexSource extends AbstractIndexedIterator {

    public final IndexedList list;

    public ListIndexSource(IndexedList list, int selfId) {
        super(list.size(), selfId);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return this.list.get(index);
    }
}
