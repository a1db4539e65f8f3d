/*
 * Keeps the slider page indicator on the first visible slide after each scroll. The cast requires
 * the slider to use a LinearLayoutManager, and an empty list gives RecyclerView.NO_POSITION.
 */
package ru.syneren.eshop.ui.catalog.details

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rd.PageIndicatorView
import ru.syneren.eshop.ViewIds

class SliderScrollListener(private val fragment: CatalogItemDetailsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        fragment.root.findViewById<PageIndicatorView>(ViewIds.sliderIndicator)
            .setSelection(layoutManager.findFirstVisibleItemPosition())
    }
}
