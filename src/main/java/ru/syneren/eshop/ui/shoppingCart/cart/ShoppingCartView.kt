/*
 * Renders the cart's summary state onto the fragment's views. Each property setter stores the
 * value and at once redraws the matching part of the screen, so the order of assignments decides
 * the order of redraws. It shares fragment.isRefreshing with ScrollListener, and that flag decides
 * whether a new recent order scrolls the page to the top.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.view.View
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.shopping_cart_fragment.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.OrdersView
import ru.syneren.eshop.presentation.shoppingCart.SummaryState

class ShoppingCartView(private val fragment: ShoppingCartFragment) : SummaryState {

    override var totalPrice: Float = 0.toFloat()
        set(value) { field = value; showTotalPrice(value) }
    override var recentOrder: OrderWithRelations? = null
        set(value) { field = value; showOrder(value) }
    override var isLoading: Boolean = false
        set(value) { field = value; showOrderLoading(value) }
    override var items: List<CartItem> = emptyList()
        set(value) { field = value; showItems(value) }

    private fun showItems(productList: List<CartItem>) {
        val hasProducts = productList.isNotEmpty()
        // With an empty list, the order panel and spacer are hidden and the empty-cart view is
        // shown; the list is still submitted, so the adapter clears.
        fragment.orderRootView.visibility = if (hasProducts) View.VISIBLE else View.GONE
        fragment.orderSpaceView.visibility = if (hasProducts) View.VISIBLE else View.GONE
        fragment.emptyShoppingCartView.visibility = if (hasProducts) View.GONE else View.VISIBLE
        fragment.adapter.submitList(productList)
    }

    private fun showTotalPrice(price: Float) {
        val priceToFormat = price
        // Shows at most two fraction digits and forces none: 12.5 shows as 12.5, 3.456 as 3.46,
        // and 7.0 as 7.
        val decimalFormat = DecimalFormat("##.##")
        val result = decimalFormat.format(priceToFormat)
        fragment.orderView.text = fragment.getString(R.string.shoppingCart_orderTotalPrice, result)
    }

    private fun showOrder(order: OrderWithRelations?) {
        if (order != null) {
            fragment.recentOrderView.setOrder(order)
            fragment.recentOrderView.visibility = View.VISIBLE
            // A scroll by the user has set isRefreshing, so the jump to the top is skipped.
            if (!fragment.isRefreshing) {
                fragment.scrollView.scrollTo(0, 0)
            }
        } else {
            fragment.recentOrderView.visibility = View.GONE
        }
    }

    private fun showOrderLoading(loading: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = loading
        // When loading ends, the scroll flag is cleared, so the next order can scroll to the top
        // again.
        if (!loading) fragment.isRefreshing = false
    }
}
