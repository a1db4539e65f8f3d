/*
 * Unbound reference to OrderBlocksState.receiverPhone; call get(state) to read a given state.
 */
package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

object ReceiverPhoneProperty2 : KProperty1<OrderBlocksState, String> by OrderBlocksState::receiverPhone
