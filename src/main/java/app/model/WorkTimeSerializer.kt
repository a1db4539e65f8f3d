/*
 * Converts WorkTime to and from a structured format with kotlinx.serialization, as two required
 * Long elements, begin and end. deserialize follows the same index loop as the other serializers
 * and uses a two-bit mask to check at the end that both elements were present. serialize always
 * writes both values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WorkTimeSerializer : GeneratedSerializer<WorkTime> {
    override val descriptor: SerialDescriptor = run {
        val desc = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLWorkTime", this@WorkTimeSerializer, 2)
        desc.addElement("begin", false)
        desc.addElement("end", false)
        desc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                LongSerializer,
                LongSerializer
        )
    }

    override fun deserialize(decoder: Decoder): WorkTime {
        var bitMask = 0
        // Long locals cannot start as null, so they start at 0, and only the mask tells an input
        // of begin 0 apart from a missing begin.
        var begin: Long = 0
        var end: Long = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break@loop
            }
            // READ_ALL: the format hands over every element in order, read them in one pass
            val readAll = index == -2
            // Read-all mode reads both elements in one pass; otherwise only the returned index is
            // handled.
            for (elementIndex in (if (readAll) 0..1 else index..index)) {
                when (elementIndex) {
                    0 -> {
                        begin = input.decodeLongElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        end = input.decodeLongElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            if (readAll) {
                break@loop
            }
        }
        input.endStructure(descriptor)
        // Infix and binds tighter than !=, so each test reads (bitMask and n) != 0; for example,
        // if only begin was read, the mask is 1 and construction throws MissingFieldException for
        // end.
        return WorkTime(begin = if (bitMask and 1 != 0) begin else throw MissingFieldException("begin"), end = if (bitMask and 2 != 0) end else throw MissingFieldException("end"))
    }

    override fun serialize(encoder: Encoder, obj: WorkTime) {
        val output = encoder.beginStructure(descriptor)
        // Both values are written without any default check, in index order begin then end.
        output.encodeLongElement(descriptor, 0, obj.begin)
        output.encodeLongElement(descriptor, 1, obj.end)
        output.endStructure(descriptor)
    }
}
