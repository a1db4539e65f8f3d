package ru.syneren.eshop.ui.utils

import androidx.recyclerview.widget.RecyclerView

object ViewHelper {

    /** Calls [onScrollEnd] each time the list is scrolled down to its end (e.g. to load the next page). */
    fun setScrollEndListener(recyclerView: RecyclerView, onScrollEnd: () -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. A list too short to scroll never scrolls, so
                // onScrollEnd never fires for it.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onScrollEnd()
                }
            }
        })
    }
}
