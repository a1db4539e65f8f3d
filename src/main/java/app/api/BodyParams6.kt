/*
 * Serializable request params that wrap a phone-based DC binding body, written under the "body"
 * key by its own serializer.
 */
package app.api

import app.model.DcBindingByPhoneRequest
import app.model.DcBindingByPhoneRequestSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BodyParams6(@SerialName("body") @Serializable(with = DcBindingByPhoneRequestSerializer::class) val body: DcBindingByPhoneRequest) {

    override fun toString(): String = "Params(body=$body)"

}
