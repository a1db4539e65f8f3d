package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model of sign object
 */
@Serializable
data class SignIn(
    @SerialName("x-cid")
    val xCid: String,
    @SerialName("x-token")
    val xToken: String,
    @SerialName("x-uid")
    val xUid: String
)
