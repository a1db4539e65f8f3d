package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType

// Valid unless pickup with a chosen city and shop still lacks a date.
internal fun pickupValidation(receiver: OrderBlocksState): () -> Boolean = {
    receiver.receivingType != DeliveryType.PICKUP
        || receiver.selectedPickupCity == null
        || receiver.selectedPickupShop == null
        || receiver.selectedPickupDate != null
}
