/*
 * On every scroll of the main view, recomputes the default price container's bottom relative to
 * the scroll view. It passes that value, with the new scrollY, to updatePriceBar.
 */
package ru.syneren.eshop.ui.catalog.details

import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ViewPositionUtils

class ScrollPositionListener(private val fragment: CatalogItemDetailsFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // When the price container is not in the layout, nothing is updated.
        val initialPriceHeight = fragment.root.findViewById<LinearLayout>(ViewIds.defaultPriceContainer) ?: return
        val relPos = ViewPositionUtils.getRelativeBottom(
            initialPriceHeight, fragment.root.findViewById<NestedScrollView>(ViewIds.mainScrollView)
        )
        fragment.updatePriceBar(scrollY, relPos)
    }
}
