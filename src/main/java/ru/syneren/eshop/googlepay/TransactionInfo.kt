/*
 * Transaction details with a plugin-generated serializer. The currency code and price status are
 * required, while the total price and checkout option default to null.
 */
package ru.syneren.eshop.googlepay

import kotlinx.serialization.Serializable

@Serializable
data class TransactionInfo(
    val currencyCode: String,
    val totalPriceStatus: TotalPriceStatus,
    val totalPrice: String? = null,
    val checkoutOption: CheckoutOption? = null
)
