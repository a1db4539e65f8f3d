/*
 * Stores a TimeSpan as a plain Long count of milliseconds and rebuilds it from that count.
 */
package ru.syneren.eshop.data

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import com.soywiz.klock.milliseconds
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object TimeSpanSerializer : KSerializer<TimeSpan> {
    override val descriptor = PrimitiveSerialDescriptor("TimeSpan", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): TimeSpan {
        val milliseconds = decoder.decodeLong()
        return milliseconds.milliseconds
    }

    override fun serialize(encoder: Encoder, obj: TimeSpan) {
        // millisecondsLong gives whole milliseconds, so 1.5 seconds is written as 1500 and read
        // back as 1500 milliseconds.
        encoder.encodeLong(obj.millisecondsLong)
    }
}
