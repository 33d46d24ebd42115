/*
 * Prefetches the row or column just past the visible edge in the current scroll direction and
 * keeps the job handles it gets back. onScroll picks that edge row from the latest delta, requests
 * it once per new row and marks the jobs urgent when the scroll will reach the edge.
 * onItemsChanged first cancels everything if the tracked row is no longer at the edge, then
 * requests the edge row again when the item count changed after a scroll. currentIndex, reversed,
 * lastDelta and lastItemCount carry state between these callbacks.
 */
package unnamed

@ApiMarker
class ScrollTargetTracker(
    private val defaultCount: Int = 2,
) : ItemScrollHandler {

    /**
     * True when the last request was made while the delta was negative; a flip in onScroll cancels
     * the outstanding jobs.
     */
    private var reversed = false
    private var lastDelta = 0f
    /**
     * Row or column currently requested, or -1 when none is tracked.
     */
    private var currentIndex = -1
    private val pendingJobs = ArrayBackedList<JobQueue.JobHandle>(arrayOfNulls(16), 0)
    /**
     * Stays -1 until onItemsChanged first runs, so that first call never requests a row.
     */
    private var lastItemCount = -1

    override fun fillItems(scrollScope: ScrollScope, index: Int) {
        // A requested count of -1 falls back to defaultCount; with the default 2 and index 5, this
        // requests items 5 and 6.
        for (i in 0 until (if (scrollScope.requestedItemCount() == -1) defaultCount else scrollScope.requestedItemCount())) {
            scrollScope.requestItem(index + i)
        }
    }

    /**
     * Item index one past the visible range, used only to check that a prefetch target exists.
     */
    private fun getAdjacentIndex(layoutInfo: LayoutInfo, forward: Boolean): Int {
        return if (forward) {
            val lastItem = layoutInfo.visibleItems().last()
            lastItem.index + 1
        } else {
            val firstItem = layoutInfo.visibleItems().first()
            firstItem.index - 1
        }
    }

    override fun onItemsChanged(
        itemProvider: ItemProvider,
        layoutInfo: LayoutInfo
    ) {
        cancelIfMoved(layoutInfo, currentIndex, reversed)

        val currentItemCount = layoutInfo.totalItemCount()
        val lastItemCount = lastItemCount
        // Requests again only after a nonzero scroll and a changed count, since new items can
        // bring a row that was past the end into range.
        if (lastItemCount != -1 && lastDelta != 0f && lastItemCount != currentItemCount) {
            if (!layoutInfo.visibleItems().isNotEmpty()) {
                this.lastItemCount = currentItemCount
                return
            }

            // A negative lastDelta means forward, as in onScroll.
            val dir = lastDelta < 0
            val ahhhnew = getEdgeRow(layoutInfo, dir)
            val next = getAdjacentIndex(layoutInfo, dir)
            if (next !in 0 until layoutInfo.totalItemCount()) {
                this.lastItemCount = currentItemCount
                return
            }
            if (ahhhnew != currentIndex && ahhhnew >= 0) {
                currentIndex = ahhhnew
                pendingJobs.clear()

                val itemHandle = itemProvider.requestRow(ahhhnew)
                pendingJobs.insertAll(pendingJobs.itemCount(), itemHandle)
            }
        }

        this.lastItemCount = currentItemCount
    }

    /**
     * Vertical layouts use row and others use column(); backward from the first row this yields
     * -1, which the >= 0 checks reject.
     */
    private fun getEdgeRow(layoutInfo: LayoutInfo, forward: Boolean): Int {
        return if (forward) {
            val lastItem = layoutInfo.visibleItems().last()
            (if (layoutInfo.orientation == Orientation.Vertical)
                lastItem.row
            else
                lastItem.column()) + 1
        } else {
            val firstItem = layoutInfo.visibleItems().first()
            (if (layoutInfo.orientation == Orientation.Vertical)
                firstItem.row
            else
                firstItem.column()) - 1
        }
    }

    override fun onScroll(
        itemProvider: ItemProvider,
        delta: Float,
        layoutInfo: LayoutInfo
    ) {
        if (layoutInfo.visibleItems().isNotEmpty()) {
            val dir = delta < 0f
            val ahhhnew = getEdgeRow(layoutInfo, dir)
            val next = getAdjacentIndex(layoutInfo, dir)
            // Nothing is prefetched past either end, but lastDelta is still recorded for
            // onItemsChanged.
            if (next !in 0 until layoutInfo.totalItemCount()) {
                lastDelta = delta
                return
            }

            if (ahhhnew != currentIndex && ahhhnew >= 0) {
                // Only a direction change cancels the old jobs; otherwise clear() just drops them
                // from tracking.
                if (reversed != dir) {
                    pendingJobs.forEach { it.cancel() }
                }
                reversed = dir
                currentIndex = ahhhnew
                pendingJobs.clear()

                val itemHandle = itemProvider.requestRow(ahhhnew)

                pendingJobs.insertAll(pendingJobs.itemCount(), itemHandle)
            }

            // Marks the jobs urgent when this scroll reaches the edge. Going forward, the space
            // past viewportEnd (offset + size + spacing) is compared with -delta: 20 < 30 for a
            // delta of -30. Going backward, the space before viewportStart is compared with delta.
            if (dir && layoutInfo.visibleItems().last().run {
                    getItemOffset(layoutInfo.orientation) + getItemSize(layoutInfo.orientation) + layoutInfo.itemSpacing() - layoutInfo.viewportEnd()
                } < -delta) {
                pendingJobs.forEach { it.markUrgent() }
            } else if (!dir && layoutInfo.viewportStart() - layoutInfo.visibleItems().first().getItemOffset(layoutInfo.orientation) < delta) {
                pendingJobs.forEach { it.markUrgent() }
            }
        }

        lastDelta = delta
    }

    private fun cancelIfMoved(
        layoutInfo: LayoutInfo,
        prev: Int,
        prevDirection: Boolean
    ) {
        // Does nothing when no row is tracked or no items are visible.
        if (prev != -1 && layoutInfo.visibleItems().isNotEmpty()) {
            if (prev != getEdgeRow(layoutInfo, prevDirection)) cancelAll()
        }
    }

    private fun cancelAll() {
        // Resetting to -1 lets the next scroll request even the same row again.
        currentIndex = -1
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }
}
