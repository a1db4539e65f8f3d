/*
 * Exposes one unbound OrderBlocksState::receiverPhone property reference through its companion.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ReceiverPhoneProperty1 {
    companion object {
        val instance = OrderBlocksState::receiverPhone
    }
}
