package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

object SearchFilterSerializer : GeneratedSerializer<SearchFilter> {

    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.model.SLSearchFilter", this).apply {
        addElement("field", true)
        addElement("mode", true)
        addElement("subFilter", true)
        addElement("value", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, LogicalOperatorSerializer.nullable,
            ArrayListSerializer(SearchFilterSerializer).nullable, JsonElementSerializer.nullable)

    override fun deserialize(decoder: Decoder): SearchFilter {
        val desc = descriptor
        decoder.beginStructure(desc).apply {
            var field: String? = null
            var mode: LogicalOperator? = null
            var subFilter: List<SearchFilter>? = null
            var value: JsonElement? = null

            var bitMask = 0
            var readAll = false
            loop@ while (true) {
                val i = decodeElementIndex(desc)
                if (i == CompositeDecoder.READ_DONE) break@loop
                // READ_ALL: every element follows in order, read them all in one pass
                if (i == CompositeDecoder.READ_ALL) readAll = true
                else if (i !in 0..3) throw UnknownFieldException(i)
                if (readAll || i == 0) {
                    field = if (bitMask and 0x1 != 0) updateNullableSerializableElement(desc, 0, StringSerializer, field)
                    else decodeNullableSerializableElement(desc, 0, StringSerializer)
                    bitMask = bitMask or 0x1
                }
                if (readAll || i == 1) {
                    mode = if (bitMask and 0x2 != 0) updateNullableSerializableElement(desc, 1, LogicalOperatorSerializer, mode)
                    else decodeNullableSerializableElement(desc, 1, LogicalOperatorSerializer)
                    bitMask = bitMask or 0x2
                }
                if (readAll || i == 2) {
                    subFilter = if (bitMask and 0x4 != 0) updateNullableSerializableElement(desc, 2, ArrayListSerializer(SearchFilterSerializer), subFilter)
                    else decodeNullableSerializableElement(desc, 2, ArrayListSerializer(SearchFilterSerializer))
                    bitMask = bitMask or 0x4
                }
                if (readAll || i == 3) {
                    value = if (bitMask and 0x8 != 0) updateNullableSerializableElement(desc, 3, JsonElementSerializer, value)
                    else decodeNullableSerializableElement(desc, 3, JsonElementSerializer)
                    bitMask = bitMask or 0x8
                }
                if (readAll) break@loop
            }
            return SearchFilter(field, mode, subFilter, value).also { endStructure(desc) }
        }
    }

    override fun serialize(encoder: Encoder, value: SearchFilter) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            value.writeSelf(this, desc)
        }.endStructure(desc)
    }
}
