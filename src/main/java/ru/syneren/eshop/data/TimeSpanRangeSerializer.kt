/*
 * Writes and reads TimeSpanRange as a two-field structure whose fields both go through
 * TimeSpanSerializer, so each span appears as a millisecond count.
 */
package ru.syneren.eshop.data

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

object TimeSpanRangeSerializer : KSerializer<TimeSpanRange> {
    override val descriptor: SerialDescriptor = TimeSpanRangeDescriptor("TimeSpanRange")

    /**
     * startSpan is always written; endSpan goes through the nullable path, so a range with no end
     * stores null at index 1.
     */
    override fun serialize(encoder: Encoder, obj: TimeSpanRange) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, TimeSpanSerializer, obj.startSpan)
        composite.encodeNullableSerializableElement(descriptor, 1, TimeSpanSerializer, obj.endSpan)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimeSpanRange {
        val composite = decoder.beginStructure(descriptor)

        var startSpan: TimeSpan? = null
        var endSpan: TimeSpan? = null

        // Fields may arrive in any order and either may be absent; the loop ends at DECODE_DONE,
        // and an index other than 0 or 1 throws SerializationException.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)

            if (index == CompositeDecoder.DECODE_DONE) break

            when (index) {
                0 -> startSpan = composite.decodeSerializableElement(descriptor, index, TimeSpanSerializer)
                1 -> endSpan = composite.decodeNullableSerializableElement(descriptor, index, TimeSpanSerializer.nullable)
                else -> throw SerializationException("Unknown index $index")
            }
        }
        composite.endStructure(descriptor)

        // A missing startSpan makes the !! throw, while a missing endSpan stays null; for example,
        // input holding only an endSpan of 500 throws here.
        return TimeSpanRange(startSpan!!, endSpan)
    }
}
