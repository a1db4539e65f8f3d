/*
 * Reads and writes SearchFilter as a structure of four optional elements: field, mode, subFilter
 * and value. subFilter is a list of SearchFilter, so this serializer refers to itself for nested
 * filters. deserialize loops over element indices, decodes each one through a nullable serializer
 * and records it in a bit mask. serialize writes an element only when it is non-null or the format
 * asks for defaults. A key that never appears keeps its variable null, so an empty object yields a
 * filter with all four fields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

object SearchFilterSerializer : GeneratedSerializer<SearchFilter> {

    /**
     * true marks every element optional, which is why deserialize never throws
     * MissingFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLSearchFilter", this, 4).apply {
        addElement("field", true)
        addElement("mode", true)
        addElement("subFilter", true)
        addElement("value", true)
    }

    /**
     * Entries follow descriptor order: a nullable string, the logical operator, a list decoded by
     * this same serializer, and a raw JsonElement.
     */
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
                if (i == CompositeDecoder.DECODE_DONE) break@loop
                // READ_ALL: every element follows in order, read them all in one pass
                if (i == -2) readAll = true
                else if (i !in 0..3) throw UnknownFieldException(i)
                if (readAll || i == 0) {
                    // If field was already read, the earlier value is passed as the previous
                    // value; the other three elements repeat this pattern with their own bits 0x2,
                    // 0x4 and 0x8.
                    field = if (bitMask and 0x1 != 0) decodeNullableSerializableElement(desc, 0, StringSerializer.nullable, field)
                    else decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
                    bitMask = bitMask or 0x1
                }
                if (readAll || i == 1) {
                    mode = if (bitMask and 0x2 != 0) decodeNullableSerializableElement(desc, 1, LogicalOperatorSerializer.nullable, mode)
                    else decodeNullableSerializableElement(desc, 1, LogicalOperatorSerializer.nullable)
                    bitMask = bitMask or 0x2
                }
                if (readAll || i == 2) {
                    // Each entry of the nested list is decoded by this same object, so the code
                    // recurses once for each level of nesting.
                    subFilter = if (bitMask and 0x4 != 0) decodeNullableSerializableElement(desc, 2, ArrayListSerializer(SearchFilterSerializer).nullable, subFilter)
                    else decodeNullableSerializableElement(desc, 2, ArrayListSerializer(SearchFilterSerializer).nullable)
                    bitMask = bitMask or 0x4
                }
                if (readAll || i == 3) {
                    value = if (bitMask and 0x8 != 0) decodeNullableSerializableElement(desc, 3, JsonElementSerializer.nullable, value)
                    else decodeNullableSerializableElement(desc, 3, JsonElementSerializer.nullable)
                    bitMask = bitMask or 0x8
                }
                // In READ_ALL mode all four elements have just been read, so the loop ends without
                // asking for another index.
                if (readAll) break@loop
            }
            // The list is copied with toMutableList, so input {"subFilter":[{}]} yields a
            // one-entry mutable list whose single filter has every field null.
            return SearchFilter(field, mode, subFilter?.toMutableList(), value).also { endStructure(desc) }
        }
    }

    override fun serialize(encoder: Encoder, value: SearchFilter) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            // Nulls are skipped unless shouldEncodeElementDefault returns true; with Json's
            // default settings, a filter holding only field "a" writes just the field key.
            if (shouldEncodeElementDefault(desc, 0) || value.field != null) encodeNullableSerializableElement(desc, 0, StringSerializer, value.field)
            if (shouldEncodeElementDefault(desc, 1) || value.mode != null) encodeNullableSerializableElement(desc, 1, LogicalOperatorSerializer, value.mode)
            if (shouldEncodeElementDefault(desc, 2) || value.subFilter != null) encodeNullableSerializableElement(desc, 2, ArrayListSerializer(SearchFilterSerializer), value.subFilter)
            if (shouldEncodeElementDefault(desc, 3) || value.value != null) encodeNullableSerializableElement(desc, 3, JsonElementSerializer, value.value)
        }.endStructure(desc)
    }
}
