/*
 * Maps each ContactMethod constant to a fixed camel-case string and back, so the enum travels as a
 * plain string instead of its constant name.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationTypeSerializer : KSerializer<ContactMethod> {
    /**
     * Reusing the String descriptor makes formats treat this value as a primitive string, not a
     * structure.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ContactMethod) {
        // The when covers the enum exhaustively, so adding a constant stops compilation here until
        // it gets a string.
        val name = when (value) {
            ContactMethod.EMAIL -> "email"
            ContactMethod.PHONE -> "phone"
            ContactMethod.ANDROIDPUSHTOKEN ->  "androidPushToken"
            ContactMethod.IOSPUSHTOKEN -> "iosPushToken"
            ContactMethod.WEBPUSHTOKEN ->  "webPushToken"
            ContactMethod.VKSOCIAL ->  "vkSocial"
            ContactMethod.FBSOCIAL ->  "fbSocial"
            ContactMethod.TELEGRAM -> "telegram"
            ContactMethod.VIBER -> "viber"
        }
        encoder.encodeString(name)
    }

    override fun deserialize(decoder: Decoder): ContactMethod {
        // Matching is case-sensitive: any string outside the nine listed, such as "Email", throws
        // IllegalArgumentException instead of falling back to a default.
        return when (val decoded = decoder.decodeString()) {
            "vkSocial" ->  ContactMethod.VKSOCIAL
            "androidPushToken" -> ContactMethod.ANDROIDPUSHTOKEN
            "telegram" -> ContactMethod.TELEGRAM
            "iosPushToken" ->  ContactMethod.IOSPUSHTOKEN
            "email" -> ContactMethod.EMAIL
            "phone" -> ContactMethod.PHONE
            "viber" -> ContactMethod.VIBER
            "webPushToken" ->  ContactMethod.WEBPUSHTOKEN
            "fbSocial" -> ContactMethod.FBSOCIAL
            else -> throw IllegalArgumentException("SLCommunication.Type can not be $decoded")
        }
    }
}
