package ru.syneren.eshop.data

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongDescriptor

object TimeSpanSerializer : KSerializer<TimeSpan> {
    override val descriptor = LongDescriptor

    override fun deserialize(decoder: Decoder): TimeSpan {
        val milliseconds = decoder.decodeLong()
        return TimeSpan.fromMilliseconds(milliseconds)
    }

    override fun serialize(encoder: Encoder, obj: TimeSpan) {
        encoder.encodeLong(obj.millisecondsLong)
    }
}
