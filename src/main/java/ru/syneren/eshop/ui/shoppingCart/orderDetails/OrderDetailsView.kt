/*
 * Applies presenter state to the details fragment's views. Setting order stores it and, when it is
 * not null, fills the order view and the item list. Setting isLoading toggles the swipe-refresh
 * spinner and remembers the flag. Both setters look views up through requireView, so they must
 * only run while the fragment's view exists.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartState
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderView

class OrderDetailsView(private val fragment: OrderDetailsFragment) : ShoppingCartState {

    private var refreshing = false
    override var order: OrderWithRelations? = null
        set(value) { field = value; showOrder(value) }

    private fun showOrder(newOrder: OrderWithRelations?) {
        // A null order is stored but leaves the views showing whatever order they showed before.
        newOrder?.let { newOrder ->
            val orderView: OrderView = fragment.requireView().findViewById(ViewIds.orderView)
            orderView.setOrder(newOrder)
            fragment.requireItemsAdapter().setItems(newOrder.items)
        }
    }

    /**
     * The getter returns the cached flag rather than asking the widget, so a spinner started by
     * the user's own pull is not reflected until the setter runs.
     */
    override var isLoading: Boolean get() = refreshing
        set(show) {
        val swipeRefreshLayout: SwipeRefreshLayout = fragment.requireView().findViewById(
                ViewIds.swipeRefreshLayout
        )
        swipeRefreshLayout.isRefreshing = show
        refreshing = show
    }

}
