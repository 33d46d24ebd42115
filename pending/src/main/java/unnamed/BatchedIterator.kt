package unnamed

/**
 * Lazy batch loader:
 * Load items in pages + emit one by one
 * */
class BatchedIterator(
    val total: Int,
    private val loader: (index: Int, loadMetaData: LoadMetaData) -> List<BatchItem>
) : Iterator<BatchItem> {

    /**
     * pageIndex counts pages already requested from loader; total is a page count, not an item
     * count.
     */
    private var pageIndex = 0
    private var position = 0
    /**
     * Loaded items are kept, never dropped, so memory grows with every page fetched.
     */
    val items = mutableListOf<BatchItem>()

    fun fetchNext(loadMetaData: LoadMetaData = LoadMetaData()): BatchItem {
        if (position < items.size) return items[position++]
        // Past the last page with nothing buffered, this throws rather than returning null.
        if (pageIndex >= total) throw IndexOutOfBoundsException("No item returned at index call. Index: $pageIndex")

        // loadMetaData reaches only this first page request; a retry after an empty page uses the
        // default.
        val nextBatch = loader(pageIndex++, loadMetaData)
        // An empty page is skipped by moving on to the next one
        if (nextBatch.isEmpty()) return next()

        // The first item of the new page is handed out right away
        val firstItem = nextBatch.first()
        items += nextBatch
        position++

        return firstItem
    }

    override fun next(): BatchItem {
        return fetchNext()
    }

    override fun hasNext(): Boolean {
        while (position >= items.size && pageIndex < total) {
            items += loader(pageIndex++, LoadMetaData())
        }
        return position < items.size
    }
}
