/*
 * Serializable request with a single number string; DcBindingRequestBody names the same type.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DcBindingRequest(
    val number: String
)
typealias DcBindingRequestBody = DcBindingRequest
