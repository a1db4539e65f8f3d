package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.makeNullable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

object SLInfoItemsResponseSerializer : GeneratedSerializer<SLInfoItemsResponse> {

    override val descriptor: SerialDescriptor = object : SerialClassDescImpl("ru.syneren.sl.summer.model.SLInfoItemsResponse", this) {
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
        SLInfoItemsResponse.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SLInfoItemsResponse {
        val input = decoder.beginStructure(descriptor)
        var slAggregations: JsonObject? = null
        var slResults: List<InfoItemWithRelations>? = null
        var slTotal: Int? = null
        // After -2 every element is read in declaration order without asking the decoder for indices
        var readAll = false
        var next = 0
        var i = 0
        loop@ while (true) {
            val v = if (readAll) next++ else input.decodeElementIndex(descriptor)
            when (v) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    slAggregations = (if ((i and 1) != 0) input.updateNullableSerializableElement(descriptor, 0, JsonObjectSerializer, slAggregations) else input.decodeNullableSerializableElement(descriptor, 0, JsonObjectSerializer)) as JsonObject?
                    i = i or 1
                }
                1 -> {
                    slResults = (if ((i and 2) != 0) input.updateNullableSerializableElement(descriptor, 1, ArrayListSerializer(InfoItemWithRelationsSerializer), slResults) else input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(InfoItemWithRelationsSerializer))) as List<InfoItemWithRelations>?
                    i = i or 2
                }
                2 -> {
                    slTotal = (if ((i and 4) != 0) input.updateNullableSerializableElement(descriptor, 2, IntSerializer, slTotal) else input.decodeNullableSerializableElement(descriptor, 2, IntSerializer)) as Int?
                    i = i or 4
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(v)
            }
        }
        input.endStructure(descriptor)
        return SLInfoItemsResponse(slAggregations, slResults, slTotal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(makeNullable(JsonObjectSerializer), makeNullable(ArrayListSerializer(InfoItemWithRelationsSerializer)), makeNullable(IntSerializer))
    }
}
