/*
 * A named KProperty1 object that forwards its members to OrderBlocksState::selectedDeliveryTime
 * and also keeps the reference as a field.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object SelectedDeliveryTimeProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::selectedDeliveryTime {
	internal val selectedDeliveryTimeProperty = OrderBlocksState::selectedDeliveryTime
}
