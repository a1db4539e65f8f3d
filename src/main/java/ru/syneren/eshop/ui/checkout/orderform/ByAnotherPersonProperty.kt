/*
 * Wraps OrderBlocksState::isDeliveryReceivingByAnotherPerson in a named object that forwards
 * KProperty1 members to it and keeps the reference.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object ByAnotherPersonProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::isDeliveryReceivingByAnotherPerson {
	internal val byAnotherPersonProperty = OrderBlocksState::isDeliveryReceivingByAnotherPerson
}
