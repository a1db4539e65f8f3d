/*
 * Maps VerifyType to and from the strings phone and email, using the String descriptor so formats
 * encode it as a string primitive.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VerifyTypeSerializer : KSerializer<VerifyType> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(input: Decoder): VerifyType {
        // Exact, case-sensitive match; any other string, including "PHONE", throws
        // IllegalArgumentException.
        return when (input.decodeString()) {
            "phone" -> VerifyType.PHONE
            "email" -> VerifyType.EMAIL
            else -> throw IllegalArgumentException("SLVerifyQuery.Type can not be $input")
        }
    }

    override fun serialize(output: Encoder, obj: VerifyType) {
        // No else branch, so every VerifyType value must be listed here.
        output.encodeString(when (obj) {
            VerifyType.PHONE -> "phone"
            VerifyType.EMAIL -> "email"
        })
    }
}
