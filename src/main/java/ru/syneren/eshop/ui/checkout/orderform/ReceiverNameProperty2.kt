/*
 * Acts as the receiverName property by delegating KProperty1 to its reference, also exposed as
 * instance.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object ReceiverNameProperty2 : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::receiverName {
    val instance = OrderBlocksState::receiverName
}
