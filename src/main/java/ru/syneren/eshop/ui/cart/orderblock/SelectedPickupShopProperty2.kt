/*
 * Captures a selectedPickupShop reference bound to the given OrderBlocksState instance.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class SelectedPickupShopProperty2(receiver: OrderBlocksState) {
    val property = receiver::selectedPickupShop
}
