package ru.syneren.eshop.ui.shoppingCart.orders

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.PaymentTypesView

class OrdersViewImpl(private val fragment: OrdersFragment) : PaymentTypesView {

    private var orders: List<OrderWithRelations>? = null

    override fun setPaymentTypes(orderList: List<OrderWithRelations>?) {
        fragment.ordersAdapter.submitList(orderList ?: emptyList())

        val noOrdersView = fragment.requireView().findViewById<TextView>(ViewIds.noOrdersView)
        // Shown only for a loaded list that has no orders
        noOrdersView.visibility = if (orderList != null && orderList.isEmpty()) View.VISIBLE else View.GONE
        orders = orderList
    }

    override fun getPaymentTypes() = orders

    private var refreshing: Boolean = false

    override fun getDetailsFields(): Boolean {
        return refreshing
    }

    override fun setLoading(value: Boolean) {
        val swipeRefresh = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        swipeRefresh.isRefreshing = value
        refreshing = value
    }


}
