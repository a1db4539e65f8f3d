/*
 * Shares the unbound OrderBlocksState::receiverName reference through a companion instance.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ReceiverNameProperty3 {
    companion object {
        val instance = OrderBlocksState::receiverName
    }
}
