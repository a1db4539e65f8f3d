/*
 * Carries a required code, contact type and value, serialized through ConfirmationQuerySerializer
 * rather than a derived serializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = ConfirmationQuerySerializer::class)
data class SLConfirmationQuery(
    val code: String,
    val type: ContactType,
    val value: String
) {
    companion object
}
typealias ConfirmationQuery = SLConfirmationQuery
typealias SigninCodeConfirmation = SLConfirmationQuery
