/*
 * Writes and reads ReceivingTime as a three-element structure using ReceivingTimeDescriptor's
 * indices, with each span handled by TimeSpanSerializer. Serialization emits daySpan, startSpan
 * and endSpan in order; deserialization accepts elements in whatever order the format yields and
 * builds the object once the decoder reports the end.
 */
package ru.syneren.eshop.data

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException
import ru.syneren.eshop.checkout.ReceivingTime

object ReceivingTimeSerializer:KSerializer<ReceivingTime> {
    override val descriptor: SerialDescriptor = ReceivingTimeDescriptor("ReceivingTime")

    override fun serialize(encoder: Encoder, obj: ReceivingTime) {
        val output = encoder.beginStructure(this.descriptor)
        output.encodeSerializableElement(this.descriptor, 0, TimeSpanSerializer, obj.daySpan)
        output.encodeSerializableElement(this.descriptor, 1, TimeSpanSerializer, obj.startSpan)
        // endSpan may be null, so it goes through the nullable element path.
        output.encodeNullableSerializableElement(this.descriptor, 2, TimeSpanSerializer, obj.endSpan)
        output.endStructure(this.descriptor)
    }

    override fun deserialize(decoder: Decoder): ReceivingTime {
        val input = decoder.beginStructure(this.descriptor)
        var daySpan: TimeSpan? = null
        var startSpan: TimeSpan? = null
        var endSpan: TimeSpan? = null

        // Values collect into locals until the end marker, so input order does not matter; a
        // repeated index overwrites the earlier value.
        while (true) {
            when (val i = input.decodeElementIndex(this.descriptor)) {
                // -1: all elements have been read
                -1 -> {
                    input.endStructure(this.descriptor)
                    // A missing daySpan or startSpan fails here with a NullPointerException rather
                    // than a SerializationException.
                    return ReceivingTime(daySpan!!, startSpan!!, endSpan)
                }
                0 -> daySpan = input.decodeSerializableElement(this.descriptor, i, TimeSpanSerializer)
                1 -> startSpan = input.decodeSerializableElement(this.descriptor, i, TimeSpanSerializer)
                2 -> endSpan = input.decodeNullableSerializableElement(this.descriptor, i, TimeSpanSerializer.nullable)
                else -> throw SerializationException("Unknown index $i")
            }
        }
    }
}
