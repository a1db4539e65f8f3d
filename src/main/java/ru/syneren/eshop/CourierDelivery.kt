/*
 * Serializable courier-delivery order-creation step whose SerialName fixes its serialized type
 * name, so renaming the Kotlin class keeps that name; both lists default to empty.
 */
package ru.syneren.eshop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.checkout.PaymentMethodType

@Serializable
@SerialName("ru.syneren.eshop.Configuration.ShoppingCart.OrderCreation.CourierDelivery")
data class CourierDelivery(
  val fields: List<PickupType> = emptyList(),
    override val paymentTypes: List<PaymentMethodType> = emptyList(),
    override val promtText: String? = null
) : OrderCreationStep
