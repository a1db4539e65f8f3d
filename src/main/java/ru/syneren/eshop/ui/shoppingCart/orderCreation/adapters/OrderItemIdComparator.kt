/*
 * Treats two ReceivingField values as the same item when their type fields match, so entries that
 * differ only in other fields still count as one.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import ru.syneren.eshop.checkout.delivery.ReceivingField

object OrderItemIdComparator {

    fun isSameItem(oldItem: ReceivingField, newItem: ReceivingField): Boolean {
        return oldItem.type == newItem.type
    }
}
