/*
 * Serializable pair of phone and code strings, also reachable as DcPhoneConfirmationBody; toString
 * uses its own label.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DcCardByPhoneConfirmation(
    val phone: String,
    val code: String
) {
    override fun toString(): String = "SLDcCardByPhoneConfirmation(phone=$phone, code=$code)"

    companion object
}
typealias DcPhoneConfirmationBody = DcCardByPhoneConfirmation
