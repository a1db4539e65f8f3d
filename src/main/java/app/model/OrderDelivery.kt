/*
 * Holds the delivery details of an order as a serializable record in which every field is optional
 * and defaults to null; only typ goes through a custom serializer.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Delivery part of an order.
 */
@Serializable data class SLOrderDelivery(
    val address: String? = null,
    val apartment: String? = null,
    val city: String? = null,
    val comment: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val deliveryType: String? = null,
    val doorphone: String? = null,
    val floor: String? = null,
    val staircase: String? = null,
    @Serializable(with = DeliveryTypeSerializer::class) val typ: DeliveryType? = null
)
/**
 * Lets SLOrderDelivery also be written as OrderDelivery; both names denote the same type.
 */
typealias OrderDelivery = SLOrderDelivery
