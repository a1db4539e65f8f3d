package ru.syneren.eshop.googlepay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The merchant of a Google Pay payment request.
 */
@Serializable
data class MerchantInfo(
    @SerialName("merchantId") val gatewayId: String
)
