/*
 * Serializable response with an optional order id and success flag.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLPaymentResponse (
    val orderId: String? = null,
    val success: Boolean? = null
) {
    companion object
}
