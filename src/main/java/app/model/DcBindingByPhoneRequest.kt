/*
 * Request body carrying one phone number, whose toString prints it under the SL-prefixed alias
 * name.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DcBindingByPhoneRequest(
    val phone: String
) {

    companion object {}

    override fun toString(): String {
        return "SLDcBindingByPhoneRequest(phone=$phone)"
    }
}
typealias SLDcBindingByPhoneRequest = DcBindingByPhoneRequest
