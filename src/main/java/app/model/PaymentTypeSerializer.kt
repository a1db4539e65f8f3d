/*
 * Writes a PaymentType as one of three fixed strings, "card", "cash" or "cardOnDelivery", and
 * reads those strings back to the same constants.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object PaymentTypeSerializer : KSerializer<PaymentType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLOrderWithRelations.PaymentType", PrimitiveKind.STRING)

    override fun serialize(output: Encoder, value: PaymentType) {
        // With no else branch, a new PaymentType constant will not compile until it gets a label.
        // CARDONDELIVERY maps to the camel-case "cardOnDelivery".
        val label = when (value) {
            PaymentType.CARD -> "card"
            PaymentType.CASH -> "cash"
            PaymentType.CARDONDELIVERY -> "cardOnDelivery"
        }

        output.encodeString(label)
    }

    override fun deserialize(input: Decoder): PaymentType {
        val label = input.decodeString()
        // The match is exact and case-sensitive, so "CASH" or "cardondelivery" throws
        // IllegalArgumentException.
        return when (label) {
            "card" -> PaymentType.CARD
            "cash" -> PaymentType.CASH
            "cardOnDelivery" -> PaymentType.CARDONDELIVERY
            else -> throw IllegalArgumentException("SLOrderWithRelations.PaymentType can not be $input")
        }
    }
}
