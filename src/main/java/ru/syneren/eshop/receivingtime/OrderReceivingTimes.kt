package ru.syneren.eshop.receivingtime

import kotlinx.serialization.Serializable

/**
 * The document "orderReceivingTimes": how the receiving dates of pickup and of courier delivery are made.
 */
@Serializable
internal data class OrderReceivingTimes(
    val pickup: Receiving? = null,
    val courierDelivery: Receiving? = null
)
