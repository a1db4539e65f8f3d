/*
 * Pickup step data encoded by PickupSerializer; every property has a default, so an empty instance
 * is valid.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable
import ru.syneren.eshop.checkout.PaymentMethodType

@Serializable(with = PickupSerializer::class)
data class Pickup(
    val fields: List<OrderField> = listOf(),
    override val paymentTypes: List<PaymentMethodType> = listOf(),
    override val promtText: String? = null
) : OrderCreationStep
