/*
 * Serializable record of one loyalty history entry, with each key named the same as its property.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudLoyaltyHistory(
        @SerialName("amount") val amount: Double,
        @SerialName("at") val at: String,
        @SerialName("operation") val operation: String,
        @SerialName("operationName") val operationName: String)
