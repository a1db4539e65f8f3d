/*
 * A named KProperty1 object delegating its members to OrderBlocksState::receiverPhone, with that
 * same reference exposed as a field.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object ReceiverPhoneProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::receiverPhone {
	internal val receiverPhoneProperty = OrderBlocksState::receiverPhone
}
