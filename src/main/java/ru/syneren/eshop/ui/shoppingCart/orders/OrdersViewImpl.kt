/*
 * Shows presenter state on the orders screen. Setting orders stores the list, pushes it into the
 * fragment's adapter and toggles the empty-list text. Setting isLoadingShowed drives the
 * pull-to-refresh spinner. Both setters look up views from the fragment's current view, so they
 * may only run while that view exists and after initViews has assigned the adapter.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.PaymentTypesView

class OrdersViewImpl(private val fragment: OrdersFragment) : PaymentTypesView {

    override var orders: List<OrderWithRelations>? = null
        set(value) { field = value; setPaymentTypes(value) }

    private fun setPaymentTypes(orderList: List<OrderWithRelations>?) {
        // A null list clears the rows just as an empty list does, while the text below tells the
        // two apart.
        fragment.ordersAdapter.submitList(orderList ?: emptyList())

        val noOrdersView = fragment.requireView().findViewById<TextView>(ViewIds.noOrdersView)
        // Shown only for a loaded list that has no orders
        noOrdersView.visibility = if (orderList != null && orderList.isEmpty()) View.VISIBLE else View.GONE
    }

    override var isLoadingShowed: Boolean = false
        set(value) { field = value; setLoading(value) }

    private fun setLoading(value: Boolean) {
        val swipeRefresh = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        // Setting false also stops a spinner that the user started by pulling.
        swipeRefresh.isRefreshing = value
    }


}
