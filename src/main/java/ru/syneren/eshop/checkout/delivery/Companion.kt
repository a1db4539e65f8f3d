package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.KSerializer

// Gives access to the serializer of OrderCreationConfiguration.
object Companion {
    /**
     * Typed as KSerializer, so callers can pass it straight to any format's encode or decode call.
     */
    fun getSerializer(): KSerializer<OrderCreationConfiguration> = OrderCreationConfiguration.serializer()
}
