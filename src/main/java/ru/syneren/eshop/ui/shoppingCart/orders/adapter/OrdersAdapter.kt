/*
 * Lists orders in a ListAdapter that matches rows by order id, so a submitted list updates only
 * the rows that changed. Each row is an OrderView built in code, configured once with the fields
 * to show and then filled on each bind.
 */
package ru.syneren.eshop.ui.shoppingCart.orders.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.OrderField
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderView

/** The user's orders, each shown with the configured [detailsFields]; a click opens the order. */
class OrdersAdapter(
    private val detailsFields: List<OrderField>,
    val onOrderClick: (OrderWithRelations) -> Unit
) : ListAdapter<OrderWithRelations, OrdersAdapter.ViewHolder>(ItemDiffCallback<OrderWithRelations> { a, b -> a.id == b.id }) {

    // Layout params, padding and shown fields do not depend on the order, so they are set once per
    // created view and not on each bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val orderView = OrderView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = resources.getDimensionPixelSize(ru.eshop.theox.R.dimen.shoppingCart_orderPadding)
            setPadding(padding, padding, padding, padding)
            setShowedFields(detailsFields)
        }
        return ViewHolder(orderView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val orderView: OrderView) : RecyclerView.ViewHolder(orderView) {

        val adapter: OrdersAdapter
            get() = this@OrdersAdapter

        fun bind(order: OrderWithRelations) {
            orderView.setOrder(order)
            // Reset on each bind so that a recycled view opens the order it currently shows.
            orderView.setOnClickListener { onOrderClick(order) }
        }
    }
}
