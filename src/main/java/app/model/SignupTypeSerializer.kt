/*
 * Writes AuthMethod as the plain string "login" or "email" and reads it back. It reuses the String
 * descriptor, so formats treat the value as a string.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SignupTypeSerializer : KSerializer<AuthMethod> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    override fun serialize(encoder: Encoder, value: AuthMethod) {
        // A when used as a value must cover every AuthMethod constant, so adding a constant fails
        // to compile until it gets a string here.
        val stringToSerialize = when (value) {
            AuthMethod.LOGIN -> "login"
            AuthMethod.EMAIL -> "email"
        }
        encoder.encodeString(stringToSerialize)
    }
    override fun deserialize(decoder: Decoder): AuthMethod {
        // Matching is exact and case-sensitive, so "Login" or any other string throws
        // IllegalArgumentException.
        return when (val string = decoder.decodeString()) {
            "login" -> AuthMethod.LOGIN
            "email" -> AuthMethod.EMAIL
            else -> throw IllegalArgumentException("SLSignupQuery.Type can not be $string")
        }
    }
}
