/*
 * A scroll listener that asks a subclass for more rows at either end of a linear list. The
 * subclass reports its loading and last-page state.
 */
package com.soltavel.android.interfaces

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Every scroll event checks again, so isLoading must turn true once a load starts, or the
        // next event requests again.
        if (isLoading()) return
        val total = layoutManager.itemCount
        // The bottom case wins. With 20 items, it fires once position 19 is visible. An empty list
        // never triggers it.
        if (total > 0 && !isLastPage() && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            loadMoreItems()
        } else if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
            loadMoreTopItems()
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    abstract fun loadMoreTopItems()
}
