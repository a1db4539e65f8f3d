/*
 * Serializes SearchRequest by hand as a nine-element structure whose elements are all optional and
 * nullable. serialize writes every element in descriptor order and delegates filters, order,
 * aggregations and string lists to their own serializers. deserialize reads elements in any order
 * into nullable locals and builds the request from whatever arrived. Because no element is
 * required, it keeps no completeness bitmask and never reports a missing field.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SearchRequestSerializer : KSerializer<SearchRequest> {
    /**
     * Indices 0 to 8 here must stay aligned with the numeric indices used in serialize and
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLSearchRequest") {
                element < SearchFilter ? > ("filter", isOptional = true)
                element < Long ? > ("limit", isOptional = true)
                element < Long ? > ("offset", isOptional = true)
                // Declared as SortOrder but encoded and decoded through
                // SLSearchRequestOrderSerializer.
                element < SortOrder ? > ("order", isOptional = true)
                element < String ? > ("orderBy", isOptional = true)
                element < SearchFilter ? > ("orderFilter", isOptional = true)
                element < String ? > ("query", isOptional = true)
                element < List < SLAggregation > ? > ("aggregations", isOptional = true)
                element < List < String > ? > ("only", isOptional = true)

            }

    /**
     * Every element is passed to the encoder even when null; how a null is written is left to the
     * format.
     */
    override fun serialize(encoder: Encoder, value: SearchRequest) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, SearchFilterSerializer, value.filter)
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.limit)
            encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.offset)
            encodeNullableSerializableElement(descriptor, 3, SLSearchRequestOrderSerializer, value.order)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.orderBy)
            // orderFilter shares SearchFilterSerializer with filter at index 0, so both take the
            // same shape.
            encodeNullableSerializableElement(descriptor, 5, SearchFilterSerializer, value.orderFilter)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.query)
            encodeNullableSerializableElement(descriptor, 7, ListSerializer(SLAggregationSerializer), value.aggregations)
            encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()), value.only)

        }
    }

    override fun deserialize(decoder: Decoder): SearchRequest = decoder.decodeStructure(descriptor) {
        var filter: SearchFilter? = null
        var limit: Long? = null
        var offset: Long? = null
        var order: SortOrder? = null
        var orderBy: String? = null
        var orderFilter: SearchFilter? = null
        var query: String? = null
        var aggregations: List<SLAggregation>? = null
        var only: List<String>? = null

        // Example: an empty structure yields DECODE_DONE on the first call, so all nine locals
        // stay null and the request is built from nulls alone.
        mainLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // The .nullable wrapper lets an explicit null decode to null without reaching
                // SearchFilterSerializer.
                0 -> filter = decodeNullableSerializableElement(descriptor, 0, SearchFilterSerializer.nullable)
                1 -> limit = decodeNullableSerializableElement(descriptor, 1, Long.serializer().nullable)
                2 -> offset = decodeNullableSerializableElement(descriptor, 2, Long.serializer().nullable)
                3 -> order = decodeNullableSerializableElement(descriptor, 3, SLSearchRequestOrderSerializer.nullable)
                4 -> orderBy = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
                5 -> orderFilter = decodeNullableSerializableElement(descriptor, 5, SearchFilterSerializer.nullable)
                6 -> query = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable)
                // Each read builds a fresh list serializer wrapping SLAggregationSerializer,
                // matching serialize at index 7.
                7 -> aggregations = decodeNullableSerializableElement(descriptor, 7, ListSerializer(SLAggregationSerializer).nullable)
                8 -> only = decodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable)

                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Arguments are positional in descriptor order, so swapping limit and offset here would
        // silently exchange the two values.
        SearchRequest(filter, limit, offset, order, orderBy, orderFilter, query, aggregations, only)

    }
}
