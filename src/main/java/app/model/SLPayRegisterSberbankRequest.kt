/*
 * Serializable data with a required orderId; the other three fields default to null and may be
 * omitted from input.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLPayRegisterSberbankRequest(
    val bindingId: String? = null,
    val failUrl: String? = null,
    val orderId: String,
    val returnUrl: String? = null
)
typealias PayRegisterSberbankRequest = SLPayRegisterSberbankRequest
