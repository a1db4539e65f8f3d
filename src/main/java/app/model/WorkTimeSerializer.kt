package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WorkTimeSerializer : GeneratedSerializer<WorkTime> {
    override val descriptor: SerialDescriptor = run {
        val desc = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLWorkTime", this@WorkTimeSerializer)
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
        var begin: Long = 0
        var end: Long = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.READ_DONE) {
                break@loop
            }
            // READ_ALL: the format hands over every element in order, read them in one pass
            val readAll = index == CompositeDecoder.READ_ALL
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
        return WorkTime(bitMask, begin, end, null)
    }

    override fun serialize(encoder: Encoder, obj: WorkTime) {
        val output = encoder.beginStructure(descriptor)
        WorkTime.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
