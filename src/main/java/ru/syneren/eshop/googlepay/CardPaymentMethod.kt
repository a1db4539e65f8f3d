/*
 * Serializable model of one card payment method: its type, allowed auth methods and card networks,
 * plus an optional tokenization block naming a gateway and gateway merchant id.
 */
package ru.syneren.eshop.googlepay

import kotlinx.serialization.Serializable

@Serializable
data class CardPaymentMethod(
    val type: PaymentMethodType,
    val parameters: Params,
    val tokenizationSpecification: TokenizationSpecification? = null
) {

    @Serializable
    data class Params(
        val allowedAuthMethods: List<AuthMethod>,
        val allowedCardNetworks: List<CardNetwork>
    )

    @Serializable
    data class TokenizationSpecification(
        val type: TokenizationType,
        val parameters: Params
    ) {

        @Serializable
        data class Params(
            val gateway: String,
            val gatewayMerchantId: String
        )
    }
}
/**
 * Lets callers name the outer Params without the nested path.
 */
typealias CardPaymentParams = CardPaymentMethod.Params
