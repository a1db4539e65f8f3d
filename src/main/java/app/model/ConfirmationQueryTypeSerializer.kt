package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object ConfirmationQueryTypeSerializer : KSerializer<ContactType> {
    override val descriptor: SerialDescriptor = StringDescriptor

    override fun serialize(output: Encoder, value: ContactType) {
        val label = when (value) {
            ContactType.PHONE -> "phone"
            ContactType.EMAIL -> "email"
        }

        output.encodeString(label)
    }

    override fun deserialize(input: Decoder): ContactType {
        val label = input.decodeString()
        return when (label) {
            "phone" -> ContactType.PHONE
            "email" -> ContactType.EMAIL
            else -> throw IllegalArgumentException("SLConfirmationQuery.Type can not be $input")
        }
    }
}
