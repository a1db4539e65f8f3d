/*
 * Any scroll sets the fragment's isRefreshing, which stops ShoppingCartView from scrolling to the
 * top when a new order arrives, until loading ends.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.core.widget.NestedScrollView

internal class ScrollListener(
    private val fragment: ShoppingCartFragment
): NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.isRefreshing = true
    }
}
