/*
 * Converts QueryShopsSearch to and from kotlinx.serialization formats as an eight-element
 * structure in which every element is optional and nullable. Each element has a fixed index, from
 * 0 for catalogItemIds to 7 for rectangle, and serialize, childSerializers and deserialize must
 * all share these indices. Most elements are plain strings or longs. order and rectangle go
 * through their own serializers, catalogItemIds through a list serializer, and query stays a raw
 * JsonElement. Nulls are skipped on output unless defaults are requested, and on input the
 * elements are collected into locals and the query is built after the end marker.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer

object ShopsSearchQuerySerializer :
    GeneratedSerializer<QueryShopsSearch> {
    /**
     * Sized for the eight addElement calls below. Every flag is true, so input may leave out any
     * element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.sl.summer.model.SLQueryShopsSearch",
            this, 8
        ).apply {
            addElement("catalogItemIds", true)
            addElement("group", true)
            addElement("limit", true)
            addElement("offset", true)
            addElement("order", true)
            addElement("orderBy", true)
            addElement("query", true)
            addElement("rectangle", true)
        }

    override fun serialize(encoder: Encoder, value: QueryShopsSearch) {
        val output = encoder.beginStructure(descriptor)
        // Each line writes its element when the format asks for defaults or the value is non-null.
        // Example: with only limit = 10 and query set, and defaults not requested, elements 2 and
        // 6 are written and nothing else.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.catalogItemIds != null) output.encodeNullableSerializableElement(descriptor, 0, ArrayListSerializer(StringSerializer), value.catalogItemIds)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.group != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.group)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.limit != null) output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.limit)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.offset != null) output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.offset)
        // order is encoded with QueryShopsSearchOrderSerializer and rectangle with
        // SLRectangleSerializer, so those objects decide how the two elements look in the output.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.order != null) output.encodeNullableSerializableElement(descriptor, 4, QueryShopsSearchOrderSerializer, value.order)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.orderBy != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.orderBy)
        // JsonElementSerializer needs a Json encoder or decoder, so a present query ties this type
        // to the Json format. Its content is passed through as a JSON tree.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.query != null) output.encodeNullableSerializableElement(descriptor, 6, JsonElementSerializer, value.query)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.rectangle != null) output.encodeNullableSerializableElement(descriptor, 7, SLRectangleSerializer, value.rectangle)
        output.endStructure(descriptor)
    }

    /**
     * Follows the descriptor's index order. catalogItemIds is a nullable list of strings, and
     * every other entry is a nullable element serializer, matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val idsSerializer = ArrayListSerializer(StringSerializer)
        return arrayOf(
            idsSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            QueryShopsSearchOrderSerializer.nullable,
            StringSerializer.nullable,
            JsonElementSerializer.nullable,
            SLRectangleSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): QueryShopsSearch {
        val loc = descriptor
        // Bit i, that is 1 shl i, is set once element i has been read. For example, orderBy at
        // index 5 sets 32 and rectangle at 7 sets 128. When the bit is already set, a repeated key
        // is decoded with the earlier value passed in as the previous value.
        var bitField: Int = 0
        // index -2: the decoder hands over every element in order
        var readAll = false
        val input: CompositeDecoder = decoder.beginStructure(loc)
        var catalogItemIds: List<String>? = null
        var group: String? = null
        var limit: Long? = null
        var offset: Long? = null
        var order: QueryShopsSearchOrder? = null
        var orderBy: String? = null
        var query: JsonElement? = null
        var rectangle: Rectangle? = null
        loop@ while (true) {
            // -1 ends the loop. Any index outside 0 to 7 other than -2 throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(loc)
            when (index) {
                -1 -> break@loop
                -2 -> readAll = true
                0, 1, 2, 3, 4, 5, 6, 7 -> Unit
                else -> throw UnknownFieldException(index)
            }
            // A fresh ArrayListSerializer is built on each read. An empty array in the input gives
            // an empty list, not null.
            if (readAll || index == 0) {
                catalogItemIds = if ((bitField and 1) == 0) {
                    val idsSerializer = ArrayListSerializer(StringSerializer)
                    input.decodeNullableSerializableElement(loc, 0, idsSerializer.nullable)
                } else {
                    val idsSerializer = ArrayListSerializer(StringSerializer)
                    input.decodeNullableSerializableElement(loc, 0, idsSerializer.nullable, catalogItemIds)
                }
                bitField = bitField or 1
                // Outside read-all mode, continue ends this pass after one element. In read-all
                // mode every block runs once in index order, and the loop breaks after rectangle.
                if (!readAll) continue@loop
            }
            if (readAll || index == 1) {
                group = if ((bitField and 2) == 0) {
                    input.decodeNullableSerializableElement(loc, 1, StringSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 1, StringSerializer.nullable, group)
                }
                bitField = bitField or 2
                if (!readAll) continue@loop
            }
            if (readAll || index == 2) {
                limit = if ((bitField and 4) == 0) {
                    input.decodeNullableSerializableElement(loc, 2, LongSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 2, LongSerializer.nullable, limit)
                }
                bitField = bitField or 4
                if (!readAll) continue@loop
            }
            if (readAll || index == 3) {
                offset = if ((bitField and 8) == 0) {
                    input.decodeNullableSerializableElement(loc, 3, LongSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 3, LongSerializer.nullable, offset)
                }
                bitField = bitField or 8
                if (!readAll) continue@loop
            }
            if (readAll || index == 4) {
                order = if ((bitField and 16) == 0) {
                    input.decodeNullableSerializableElement(loc, 4, QueryShopsSearchOrderSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 4, QueryShopsSearchOrderSerializer.nullable, order)
                }
                bitField = bitField or 16
                if (!readAll) continue@loop
            }
            if (readAll || index == 5) {
                orderBy = if ((bitField and 32) == 0) {
                    input.decodeNullableSerializableElement(loc, 5, StringSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 5, StringSerializer.nullable, orderBy)
                }
                bitField = bitField or 32
                if (!readAll) continue@loop
            }
            if (readAll || index == 6) {
                // The query subtree is kept undecoded. A null in the input yields a Kotlin null
                // rather than a JsonNull, because the nullable wrapper handles null before
                // JsonElementSerializer is reached.
                query = if ((bitField and 64) == 0) {

                    input.decodeNullableSerializableElement(loc, 6, JsonElementSerializer.nullable)
                } else {

                    input.decodeNullableSerializableElement(loc, 6, JsonElementSerializer.nullable, query)
                }
                bitField = bitField or 64
                if (!readAll) continue@loop
            }
            if (readAll || index == 7) {
                // rectangle is read through SLRectangleSerializer and stored as a Rectangle.
                rectangle = if ((bitField and 128) == 0) {
                    val rectangleSerializer = SLRectangleSerializer
                    input.decodeNullableSerializableElement(loc, 7, rectangleSerializer.nullable)
                } else {
                    val rectangleSerializer = SLRectangleSerializer
                    input.decodeNullableSerializableElement(loc, 7, rectangleSerializer.nullable, rectangle)
                }
                bitField = bitField or 128
            }
            if (readAll) break@loop
        }
        // Ends the structure after the loop. Elements never seen stay null in the built query.
        input.endStructure(loc)
        return QueryShopsSearch(
            catalogItemIds = catalogItemIds,
            group = group,
            limit = limit,
            offset = offset,
            order = order,
            orderBy = orderBy,
            query = query,
            rectangle = rectangle
        )
    }
}
