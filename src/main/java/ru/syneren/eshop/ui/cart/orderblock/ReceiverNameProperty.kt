/*
 * Unbound reference to OrderBlocksState.receiverName, usable with any state instance via
 * get(state).
 */
package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

object ReceiverNameProperty : KProperty1<OrderBlocksState, String> by OrderBlocksState::receiverName
