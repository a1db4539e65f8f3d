/*
 * Converts SLInfoItemsResponse to and from a structured format through kotlinx.serialization,
 * using three optional elements: aggregations, results and total. serialize hands off to
 * encodeBody, which writes each element only when it is non-null or when the encoder asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them and builds the
 * response from the collected values. The descriptor fixes the element names and indices 0 to 2,
 * so encoding, decoding and childSerializers must all keep that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonElementSerializer

object SLInfoItemsResponseSerializer : GeneratedSerializer<SLInfoItemsResponse> {

    /**
     * All three elements are marked optional, so a decoder may omit any of them and the matching
     * field stays null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLInfoItemsResponse", this, 3) {
        init {
            addElement("aggregations", true)
            addElement("results", true)
            addElement("total", true)
        }
    }

    override fun serialize(encoder: Encoder, value: SLInfoItemsResponse) {
        encodeBody(encoder, value)
    }

    fun encodeBody(encoder: Encoder, obj: SLInfoItemsResponse) {
        val output = encoder.beginStructure(descriptor)
        // A null element is skipped unless the format requests default values. For example, with
        // total = null and no defaults requested, the output has no total key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.aggregations != null) output.encodeNullableSerializableElement(descriptor, 0, JsonElementSerializer, obj.aggregations)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.results != null) output.encodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(InfoItemWithRelationsSerializer), obj.results)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.total != null) output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, obj.total)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SLInfoItemsResponse {
        val input = decoder.beginStructure(descriptor)
        var slAggregations: JsonObject? = null
        var slResults: List<InfoItemWithRelations>? = null
        var slTotal: Int? = null
        // After -2 every element is read in declaration order without asking the decoder for indices
        var readAll = false
        // In sequential mode, next supplies indices 0, 1 and 2 in turn, and decoding total then
        // ends the loop.
        var next = 0
        // Bit mask of elements already seen: 1 for aggregations, 2 for results and 4 for total.
        var i = 0
        loop@ while (true) {
            val v = if (readAll) next++ else input.decodeElementIndex(descriptor)
            // An index of -1 ends the object, and any index outside -2..2 throws
            // UnknownFieldException.
            when (v) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    // If this element was already read, its earlier value is passed in as the
                    // previous value, so a repeated key is decoded against it instead of from
                    // scratch.
                    slAggregations = (if ((i and 1) != 0) input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer.nullable, slAggregations) else input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer.nullable)) as JsonObject?
                    i = i or 1
                }
                1 -> {
                    slResults = (if ((i and 2) != 0) input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(InfoItemWithRelationsSerializer).nullable, slResults) else input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(InfoItemWithRelationsSerializer).nullable)) as List<InfoItemWithRelations>?
                    i = i or 2
                }
                2 -> {
                    slTotal = (if ((i and 4) != 0) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.nullable, slTotal) else input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.nullable)) as Int?
                    i = i or 4
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(v)
            }
        }
        input.endStructure(descriptor)
        // Any field absent from the input is still null here.
        return SLInfoItemsResponse(slAggregations, slResults, slTotal)
    }

    /**
     * Lists the element serializers by index, as the same nullable variants that deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(JsonObjectSerializer.nullable, ArrayListSerializer(InfoItemWithRelationsSerializer).nullable, IntSerializer.nullable)
    }
}
