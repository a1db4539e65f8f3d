/*
 * Serializable checkout snapshot of an order, built by toEntity, with millisecond timestamps,
 * converted items and a resolved payment kind. Alongside the stored fields it carries totalAmount,
 * which is derived from the items and left out of serialization.
 */
package ru.syneren.eshop.checkout

import app.model.OrderDelivery
import app.model.OrderPayment
import app.model.OrderStatus
import app.model.PaymentType
import app.model.SLOrderService
import app.model.OrderServiceSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OrderWithRelations(
		@Required val createdAt: Long?,
		@Required val email: String?,
		@Required val error: String?,
		@Required val firstName: String?,
		@Required val id: String?,
		@Required val lastName: String?,
		@Required val middleName: String?,
		@Required val number: String?,
		@Required val paymentType: PaymentType?,
		@Required val phone: String?,
		@Required val remoteId: String?,
		@Required val status: OrderStatus?,
		@Required val updatedAt: Long?,
		@Required val userId: String?,
		@Required val delivery: OrderDelivery?,
		@Required val items: List<CartItem2>,
		@Required val payment: OrderPayment?,
		@Required @Serializable(with = OrderServiceSerializer::class) val services: SLOrderService?,
		@Required val pickupTimeStart: Long?,
		@Required val pickupTimeEnd: Long?,
		@Required val pickupPlace: String?,
		@Required val paymentMethodType: PaymentMethodType,
		@Required val receivingDate: String?
) {
	// sum of the item totals, accumulated in double precision
	@Transient
	val totalAmount: Float = run {
		// Computed once during construction, including after decoding, because @Transient keeps it
		// out of the serialized form; an empty item list gives 0.0.
		var amount = 0.0

		items.forEach {
			amount += it.total.toDouble()
		}

		// Narrowed to Float only once at the end, so Float rounding is not repeated for each item.
		amount.toFloat()
	}
}
