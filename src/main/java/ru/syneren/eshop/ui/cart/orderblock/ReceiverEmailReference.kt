/*
 * Singleton holding an unbound reference to OrderBlocksState.receiverEmail for shared use.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object ReceiverEmailReference {
    val instance = OrderBlocksState::receiverEmail
}
