/*
 * Maps each LoginType to the lowercase string login, email or phone and back, so the enum travels
 * as a plain string rather than an object.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object PasswordQueryTypeSerializer : KSerializer<LoginType> {
    /**
     * The STRING primitive kind tells formats to expect a bare string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLPasswordQuery.Type", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LoginType) = encoder.encodeString(when (value) {
        LoginType.LOGIN -> "login"
        LoginType.EMAIL -> "email"
        LoginType.PHONE -> "phone"
    })

    /**
     * Matching is exact and case-sensitive, so any other string, such as "Email", throws
     * IllegalArgumentException naming the rejected value.
     */
    override fun deserialize(decoder: Decoder): LoginType = when (val value = decoder.decodeString()) {
        "login" -> LoginType.LOGIN
        "email" -> LoginType.EMAIL
        "phone" -> LoginType.PHONE
        else -> throw IllegalArgumentException("SLPasswordQuery.Type can not be $value")
    }
}
