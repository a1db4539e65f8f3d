package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLConfirmationQuery(
    val code: String,
    val type: ContactType,
    val value: String
) {
    companion object
}
