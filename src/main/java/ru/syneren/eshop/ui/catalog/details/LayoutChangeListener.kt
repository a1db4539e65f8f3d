/*
 * Runs once, after the next layout pass of the view it is attached to. It detaches itself and
 * scrolls the main scroll view back to the top. Then, when the default price container exists, it
 * gives updatePriceBar the scroll offset and the container's bottom relative to the scroll view.
 */
package ru.syneren.eshop.ui.catalog.details

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ViewPositionUtils

class LayoutChangeListener(private val fragment: CatalogItemDetailsFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first keeps later layout passes from resetting the scroll position.
        view.removeOnLayoutChangeListener(this)

        fragment.root.findViewById<NestedScrollView>(ViewIds.mainScrollView).scrollTo(0, 0)

        val initialPriceHeight = fragment.root.findViewById<LinearLayout>(ViewIds.defaultPriceContainer)

        if (initialPriceHeight != null) {
            fragment.updatePriceBar(
                fragment.root.findViewById<NestedScrollView>(ViewIds.mainScrollView).scrollY,
                ViewPositionUtils.getRelativeBottom(
                    fragment.root.findViewById<LinearLayout>(ViewIds.defaultPriceContainer),
                    fragment.root.findViewById<NestedScrollView>(ViewIds.mainScrollView)
                )
            )
        }
    }
}
