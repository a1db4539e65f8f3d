/*
 * Reads and writes Payment with kotlinx.serialization, and the file-level suppression gives it
 * access to internal library classes. Of the four elements only amount is optional and nullable;
 * id, isSuccessful and status are required. deserialize marks each element it sees in a bit mask,
 * and after the structure ends it throws MissingFieldException for a required element that never
 * appeared. serialize always writes the three required elements, and writes amount only when it is
 * non-null or the format asks for defaults. OrderPaymentSerializer is another name for this same
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object PaymentSerializer : GeneratedSerializer<Payment> {
    /**
     * The element order fixes indices 0 to 3, which every when branch, serialize and
     * childSerializers use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLOrderPayment", this, 4).apply {
            addElement("amount", isOptional = true)
            addElement("id", isOptional = false)
            addElement("isSuccessful", isOptional = false)
            addElement("status", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): Payment {
        val decoder = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 mark amount, id, isSuccessful and status, so a complete input gives
        // 15. The final checks test bits 2, 4 and 8.
        var seenFields = 0
        var amount: Long? = null
        var _id: String? = null
        // The false here only gives the variable a starting value. Bit 4, not this value, records
        // whether isSuccessful was present.
        var isSuccessful: Boolean = false
        var status: PaymentStatus? = null
        loop@ while (true) {
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    amount = if ((seenFields and 1) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable, amount)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // If id repeats, the later string simply replaces the earlier one.
                    _id = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    isSuccessful = decoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    // status!! cannot fail here because bit 8 is set only after a status has been
                    // decoded.
                    status = if ((seenFields and 8) != 0)
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer, status!!)
                    else
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer)
                    seenFields = seenFields or 8
                }
                // -2: all elements follow in declaration order
                -2 -> {
                    amount = if ((seenFields and 1) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable, amount)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable)
                    seenFields = seenFields or 1
                    _id = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                    isSuccessful = decoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                    status = if ((seenFields and 8) != 0)
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer, status!!)
                    else
                        decoder.decodeSerializableElement(descriptor, 3, PaymentStatusSerializer)
                    seenFields = seenFields or 8
                    // Sequential input ends after status, so the loop stops without waiting for
                    // -1.
                    break@loop
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)
        // The named arguments are checked in the order written. Input missing both id and status
        // therefore reports id.
        return Payment(
            amount = amount,
            id = if ((seenFields and 2) != 0) _id!! else throw MissingFieldException("id"),
            isSuccessful = if ((seenFields and 4) != 0) isSuccessful else throw MissingFieldException("isSuccessful"),
            status = if ((seenFields and 8) != 0) status!! else throw MissingFieldException("status")
        )
    }

    override fun serialize(encoder: Encoder, obj: Payment) {
        val encoder = encoder.beginStructure(descriptor)
        // amount may be left out, and a null amount is written only when the format asks for
        // defaults.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || obj.amount != null) encoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer, obj.amount)
        encoder.encodeStringElement(descriptor, 1, obj.id)
        encoder.encodeBooleanElement(descriptor, 2, obj.isSuccessful)
        // Writes status with PaymentStatusSerializer, the same serializer deserialize reads it
        // with.
        encoder.encodeSerializableElement(descriptor, 3, PaymentStatusSerializer, obj.status)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer.nullable, StringSerializer, BooleanSerializer, PaymentStatusSerializer)
    }
}
/**
 * Lets code refer to this same serializer object under the OrderPaymentSerializer name.
 */
typealias OrderPaymentSerializer = PaymentSerializer
