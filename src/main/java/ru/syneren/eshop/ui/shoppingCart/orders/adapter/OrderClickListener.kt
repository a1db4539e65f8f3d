/*
 * Turns a click on an order row into a call to the owning adapter's onOrderClick, passing that
 * row's order.
 */
package ru.syneren.eshop.ui.shoppingCart.orders.adapter

import android.view.View
import ru.syneren.eshop.checkout.OrderWithRelations

class OrderClickListener(
        private val outerAdapter: OrdersAdapter.ViewHolder,
        private val order: OrderWithRelations
): View.OnClickListener {

    override fun onClick(v: View?) {
        outerAdapter.adapter.onOrderClick(order)
    }
}
