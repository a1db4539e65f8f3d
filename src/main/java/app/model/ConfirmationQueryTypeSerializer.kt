/*
 * Writes a ContactType as the single lowercase string "phone" or "email" and reads it back by
 * exact match, so the two mappings must stay in step.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object ConfirmationQueryTypeSerializer : KSerializer<ContactType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLConfirmationQuery.Type", PrimitiveKind.STRING)

    override fun serialize(output: Encoder, value: ContactType) {
        // The when has no else branch, so a new ContactType constant will not compile here until
        // it gets a label.
        val label = when (value) {
            ContactType.PHONE -> "phone"
            ContactType.EMAIL -> "email"
        }

        output.encodeString(label)
    }

    override fun deserialize(input: Decoder): ContactType {
        val label = input.decodeString()
        // Matching is case-sensitive, so "Phone" or any other string throws
        // IllegalArgumentException.
        return when (label) {
            "phone" -> ContactType.PHONE
            "email" -> ContactType.EMAIL
            else -> throw IllegalArgumentException("SLConfirmationQuery.Type can not be $input")
        }
    }
}
