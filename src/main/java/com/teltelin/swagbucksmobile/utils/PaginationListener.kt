package com.teltelin.swagbucksmobile.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolled down shows its last rows, unless a page is loading
 * or the last page was reached.
 */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || isLoadingRv() || isLastPageRv()) return
        val visible = layoutManager.childCount
        val total = layoutManager.itemCount
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first >= 0 && visible + first >= total) {
            loadMoreItems()
        }
    }

    abstract fun isLastPageRv(): Boolean

    abstract fun isLoadingRv(): Boolean

    abstract fun loadMoreItems()
}
