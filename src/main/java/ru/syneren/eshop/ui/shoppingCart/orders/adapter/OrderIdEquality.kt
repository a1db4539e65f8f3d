/*
 * Treats two orders as the same entry when their ids match, so an order whose other fields changed
 * still counts as that entry.
 */
package ru.syneren.eshop.ui.shoppingCart.orders.adapter

import ru.syneren.eshop.checkout.OrderWithRelations

object OrderIdEquality : (OrderWithRelations, OrderWithRelations) -> Boolean {
    override fun invoke(oldItem: OrderWithRelations, newItem: OrderWithRelations): Boolean {
        return oldItem.id == newItem.id
    }
}
