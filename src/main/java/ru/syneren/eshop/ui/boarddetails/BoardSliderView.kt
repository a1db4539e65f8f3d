/*
 * A horizontal RecyclerView that snaps to one page at a time. Once scrolling stops, it reports the
 * index of the page that became fully visible.
 */
package ru.syneren.eshop.ui.boarddetails

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A row of pages (the images of a banner) flipped one at a time; tells which page is shown. */
class BoardSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Does nothing until setOnPageSelectedListener is called.
     */
    private var onPageSelected: (Int) -> Unit = {}
    /**
     * Starts at 0, so settling back on the first page without ever leaving it fires no callback. A
     * scroll that settles on page 2 after page 0 reports 2 once.
     */
    private var selectedPage = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                // NO_POSITION comes when no page is wholly visible, such as with an empty list.
                val page = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (page != NO_POSITION && page != selectedPage) {
                    selectedPage = page
                    onPageSelected(page)
                }
            }
        })
    }

    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        onPageSelected = listener
    }
}
