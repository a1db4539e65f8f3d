package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.nullable

object PaymentSerializer : GeneratedSerializer<Payment> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.sl.summer.model.SLOrderPayment", this).apply {
            addElement("amount", isOptional = true)
            addElement("id", isOptional = false)
            addElement("isSuccessful", isOptional = false)
            addElement("status", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): Payment {
        val decoder = decoder.beginStructure(descriptor)
        var seenFields = 0
        var amount: Long? = null
        var _id: String? = null
        var isSuccessful: Boolean = false
        var status: PaymentStatus? = null
        loop@ while (true) {
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    amount = if ((seenFields and 1) != 0)
                        decoder.updateNullableSerializableElement(descriptor, 0, LongSerializer.nullable, amount)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable)
                    seenFields = seenFields or 1
                }
                1 -> {
                    _id = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    isSuccessful = decoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    status = if ((seenFields and 8) != 0)
                        decoder.updateSerializableElement(descriptor, 3, PaymentStatusSerializer, status!!)
                    else
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer)
                    seenFields = seenFields or 8
                }
                // -2: all elements follow in declaration order
                -2 -> {
                    amount = if ((seenFields and 1) != 0)
                        decoder.updateNullableSerializableElement(descriptor, 0, LongSerializer.nullable, amount)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable)
                    seenFields = seenFields or 1
                    _id = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                    isSuccessful = decoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                    status = if ((seenFields and 8) != 0)
                        decoder.updateSerializableElement(descriptor, 3, PaymentStatusSerializer, status!!)
                    else
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer)
                    seenFields = seenFields or 8
                    break@loop
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)
        return Payment(
            seenFields,
            amount,
            _id,
            isSuccessful,
            status
        )
    }

    override fun serialize(encoder: Encoder, obj: Payment) {
        val encoder = encoder.beginStructure(descriptor)
        Payment.writeSelf(obj, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer.nullable, StringSerializer, BooleanSerializer, PaymentStatusSerializer)
    }
}
