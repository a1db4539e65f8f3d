package app.api

import app.model.GooglePayRegisterRequest
import app.model.GooglePayRegisterRequestSerializer
import kotlinx.serialization.Serializable

/**
 * Params of POST /pay/sberbank/register/google/: the Google Pay payment
 */
@Serializable
data class BodyParams9(
    @Serializable(with = GooglePayRegisterRequestSerializer::class) val body: GooglePayRegisterRequest
)
