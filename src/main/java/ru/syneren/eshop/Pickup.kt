package ru.syneren.eshop

import kotlinx.serialization.Serializable
import ru.syneren.eshop.checkout.PaymentMethodType

@Serializable(with = PickupSerializer::class)
data class Pickup(
    val fields: List<OrderField> = listOf(),
    val paymentTypes: List<PaymentMethodType> = listOf(),
    val promtText: String? = null
) : OrderCreationStep
