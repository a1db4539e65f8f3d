/*
 * Serializable order-creation settings: payment method types allowed per delivery type, an order
 * phone number and the form blocks; every field has a default.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.PaymentMethodType
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreationConfiguration(
    val paymentTypes: Map<DeliveryType, List<PaymentMethodType>> = mapOf(),
    val orderPhoneNumber: String = "",
    val blocks: OrderBlocks = OrderBlocks()
)
