/*
 * Top-level request model with a plugin-generated serializer. Its email and shipping fields
 * default to null. apiVersion and apiVersionMinor have no defaults, so input must supply them.
 */
package ru.syneren.eshop.googlepay

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDataParams(
    val merchantInfo: MerchantInfo,
    val allowedPaymentMethods: List<CardPaymentMethod>,
    val transactionInfo: TransactionInfo,
    val emailRequired: Boolean? = null,
    val shippingAddressRequired: Boolean? = null,
    val shippingAddressParameters: ShippingAddressParameters? = null,
    val apiVersion: Int,
    val apiVersionMinor:Int
) {

    /**
     * An empty companion, which gives a PaymentDataParams.Companion receiver for extension
     * functions.
     */
    companion object
}
