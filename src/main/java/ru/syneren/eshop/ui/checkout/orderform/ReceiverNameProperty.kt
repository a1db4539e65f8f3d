/*
 * A named KProperty1 object that forwards to OrderBlocksState::receiverName and also keeps the raw
 * reference.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object ReceiverNameProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::receiverName {
	internal val receiverNameProperty = OrderBlocksState::receiverName
}
