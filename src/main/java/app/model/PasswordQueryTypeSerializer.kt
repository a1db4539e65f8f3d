package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object PasswordQueryTypeSerializer : KSerializer<LoginType> {
    override val descriptor: SerialDescriptor = StringDescriptor

    override fun serialize(encoder: Encoder, value: LoginType) = encoder.encodeString(when (value) {
        LoginType.LOGIN -> "login"
        LoginType.EMAIL -> "email"
        LoginType.PHONE -> "phone"
    })

    override fun deserialize(decoder: Decoder): LoginType = when (val value = decoder.decodeString()) {
        "login" -> LoginType.LOGIN
        "email" -> LoginType.EMAIL
        "phone" -> LoginType.PHONE
        else -> throw IllegalArgumentException("SLPasswordQuery.Type can not be $value")
    }
}
