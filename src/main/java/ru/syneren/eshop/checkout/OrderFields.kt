/*
 * Holds one order's buyer and receiver contacts, delivery city and address details, receiving time
 * and comment as a serializable value. Only the delivery type and the receiving-by-another-person
 * flag are non-null.
 */
package ru.syneren.eshop.checkout

import ru.syneren.eshop.data.ReceivingTimeSerializer
import ru.syneren.eshop.favorites.switchmaps.City

@kotlinx.serialization.Serializable
data class OrderFields(
    val receivingType: DeliveryType,
    val userName: String?,
    val userPhone: String?,
    val userEmail: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverEmail: String?,
    val comment: String?,
    val city: City?,
    val receivingAddress: String?,
    @kotlinx.serialization.Serializable(with = ReceivingTimeSerializer::class) val receivingTime: ReceivingTime?,
    val formattedReceivingTime: String?,
    val apartment: String?,
    val intercomNumber: String?,
    val floor: String?,
    val entrance: String?,
    val isReceivingByAnotherPerson: Boolean
)
