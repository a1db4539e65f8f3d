package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object PaymentTypeSerializer : KSerializer<PaymentType> {
    override val descriptor: SerialDescriptor = StringDescriptor

    override fun serialize(output: Encoder, value: PaymentType) {
        val label = when (value) {
            PaymentType.CARD -> "card"
            PaymentType.CASH -> "cash"
            PaymentType.CARDONDELIVERY -> "cardOnDelivery"
        }

        output.encodeString(label)
    }

    override fun deserialize(input: Decoder): PaymentType {
        val label = input.decodeString()
        return when (label) {
            "card" -> PaymentType.CARD
            "cash" -> PaymentType.CASH
            "cardOnDelivery" -> PaymentType.CARDONDELIVERY
            else -> throw IllegalArgumentException("SLOrderWithRelations.PaymentType can not be $input")
        }
    }
}
