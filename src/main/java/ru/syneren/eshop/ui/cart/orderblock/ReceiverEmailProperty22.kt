/*
 * Companion holds an unbound reference to OrderBlocksState's receiverEmail property.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ReceiverEmailProperty22 {
    companion object {
        val instance = OrderBlocksState::receiverEmail
    }
}
