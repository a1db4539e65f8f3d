/*
 * Companion holds an unbound reference to OrderBlocksState's receiverName property.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ReceiverNameProperty2 {
    companion object {
        val instance = OrderBlocksState::receiverName
    }
}
