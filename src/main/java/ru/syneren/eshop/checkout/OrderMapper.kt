/*
 * Converts a decoded order into the checkout OrderWithRelations. Scalar fields are copied as they
 * are, while pickup time, pickup place, receiving date and a cash payment hint are pulled out of
 * the order's loose key/value property list. Timestamps arrive in seconds and leave in
 * milliseconds, and each item goes through its own toEntity. The payment kind comes from the cash
 * hint first and from the paymentType enum second. The one helper, readPickupTimeMillis, reads
 * both ends of the pickup window from the same property.
 */
package ru.syneren.eshop.checkout

import app.model.OrderWithRelations as Order
import app.model.PaymentType
import app.model.PropertyValue
import kotlinx.serialization.json.*
import ru.syneren.eshop.di.propertyString

fun Order.toEntity(): OrderWithRelations {
	val properties = this.properties
	// Null when the order has no properties at all, but -1 when properties exist without a
	// pickupTime entry.
	val pickupTimeStart = properties?.let { readPickupTimeMillis(it, "date_start") }
	val pickupTimeEnd = properties?.let { readPickupTimeMillis(it, "date_end") }
	val receivingDate = properties?.run {
		val pickupTimeStrObj = firstOrNull { it.key == "pickupTimeStr" }
		// Takes the string content of the first JSON element; a JSON null there gives null.
		pickupTimeStrObj?.value?.firstOrNull()?.let {
			it.jsonPrimitive.contentOrNull
		}
	}
	val pickupPlace = properties?.firstOrNull { it.key == "pickupPlace" }?.value?.firstOrNull()?.jsonPrimitive?.contentOrNull
	val cashPaymentTypeStr = properties?.let { properties.propertyString("cashPaymentType") }

	val firstName = this.firstName
	val email = this.email
	val id = this.id
	val itemsEntity = this.items?.map { it.toEntity() } ?: emptyList()
	val lastName = this.lastName
	val middleName = this.middleName
	val number = this.number
	val paymentType = this.paymentType
	val phone = this.phone
	val remoteId = this.remoteId
	val status = this.status

	val payment = this.payment
	val delivery = this.delivery
	val userId = this.userId
	val error = this.error
	val services = this.services

	// A cash hint overrides paymentType: paymentType CARD with cashPaymentType cardUponReceipt
	// yields CARD, not ONLINE, and a missing paymentType falls to ONLINE.
	val paymentMethodType = when {
		cashPaymentTypeStr == "cashUponReceipt" -> PaymentMethodType.CASH
		cashPaymentTypeStr == "cardUponReceipt" -> PaymentMethodType.CARD
		else -> when (paymentType) {
			PaymentType.CASH -> PaymentMethodType.CASH
			PaymentType.CARDONDELIVERY -> PaymentMethodType.CARD
			PaymentType.CARD -> PaymentMethodType.ONLINE
			null -> PaymentMethodType.ONLINE
		}
	}

	return OrderWithRelations(
			createdAt = this.createdAt?.let { it * 1000L }, // seconds to millis
			email = email,
			error = error,
			firstName = firstName,
			id = id,
			lastName = lastName,
			middleName = middleName,
			number = number,
			paymentType = paymentType,
			phone = phone,
			remoteId = remoteId,
			status = status,
			updatedAt = this.updatedAt?.let { it * 1000L }, // seconds to millis
			userId = userId,
			delivery = delivery,
			items = itemsEntity,
			payment = payment,
			services = services,
			pickupTimeStart = pickupTimeStart,
			pickupTimeEnd = pickupTimeEnd,
			pickupPlace = pickupPlace,
			paymentMethodType = paymentMethodType,
			receivingDate = receivingDate
	)
}

/**
 * Reads key from the first object of the pickupTime property and drops fractional seconds before
 * scaling, so 12.9 becomes 12 and then 12000. Returns -1 when pickupTime is absent or the value is
 * JSON null.
 */
private fun readPickupTimeMillis(list: List<PropertyValue>, key: String): Long {
	val pickupTimeObj = list.firstOrNull { it.key == "pickupTime" }
	val pickupTimeProps = pickupTimeObj?.value?.map { it.jsonObject }
	return if (pickupTimeProps != null && pickupTimeProps.first().getValue(key) !is JsonNull) {
		pickupTimeProps.first().getValue(key).jsonPrimitive.double.toLong() * 1000
	} else {
		-1
	}
}
