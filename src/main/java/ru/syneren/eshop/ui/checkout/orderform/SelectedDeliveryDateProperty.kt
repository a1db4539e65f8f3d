/*
 * A named KProperty1 object that forwards its members to OrderBlocksState::selectedDeliveryDate
 * and also keeps the reference as a field.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object SelectedDeliveryDateProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::selectedDeliveryDate {
	internal val selectedDeliveryDateProperty = OrderBlocksState::selectedDeliveryDate
}
