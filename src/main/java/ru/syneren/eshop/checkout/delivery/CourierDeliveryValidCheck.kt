package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType as ReceivingType
import ru.syneren.eshop.receivingtime.Day

// Courier delivery on a chosen day also needs a selected delivery time
private class CourierDeliveryValidCheck(private val state: OrderBlocksState) : () -> Boolean {
	override fun invoke(): Boolean = when {
			// Only a Day selection requires a time. Any date that is not a Day passes, and any
			// type other than courier delivery is always valid.
			this.state.receivingType == ReceivingType.COURIER_DELIVERY -> this.state.selectedDeliveryDate !is Day || this.state.selectedDeliveryTime != null
			else -> true
		}
}
