/*
 * Reads and writes CatalogResponse through a hand-built descriptor of three optional elements:
 * aggregations, count and results. serialize and deserialize address them by the indices 0 to 2
 * fixed in the descriptor. The results list is handled item by item through
 * CatalogItemWithRemainsSerializer. Because no element is required, decoding never raises a
 * missing-field error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonObject

object SLCatalogResponseSerializer : KSerializer<CatalogResponse> {
  /**
   * All three elements are optional and nullable, so an empty input object is a valid response.
   */
  override val descriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogResponse") {
    element<JsonObject?>("aggregations", isOptional = true)
    element<Int?>("count", isOptional = true)
    element<List<CatalogItemWithRemains>?>("results", isOptional = true)
  }

  override fun serialize(encoder: Encoder, value: CatalogResponse) = encoder.encodeStructure(descriptor) {
    // This element is written with the JsonElement serializer but read with the JsonObject
    // serializer. That ties it to the Json format and accepts only a JSON object when decoding.
    encodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(), value.aggregations)
    encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.count)
    encodeNullableSerializableElement(
      descriptor,
      2,
      ListSerializer(CatalogItemWithRemainsSerializer),
      value.results,
    )
  }

  override fun deserialize(decoder: Decoder): CatalogResponse = decoder.decodeStructure(descriptor) {
    var aggregations: JsonObject? = null
    var count: Int? = null
    var results: List<CatalogItemWithRemains>? = null
    // Sequential formats deliver every element in declaration order without indices.
    if (decodeSequentially()) {
      aggregations = decodeNullableSerializableElement(descriptor, 0, JsonObject.serializer().nullable)
      count = decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable)
      results = decodeNullableSerializableElement(
        descriptor,
        2,
        ListSerializer(CatalogItemWithRemainsSerializer).nullable,
      )
    } else while (true) {
      // An index outside 0 to 2 reported by the format raises UnknownFieldException rather than
      // being skipped.
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> aggregations = decodeNullableSerializableElement(descriptor, 0, JsonObject.serializer().nullable)
        1 -> count = decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable)
        2 -> results = decodeNullableSerializableElement(
          descriptor,
          2,
          ListSerializer(CatalogItemWithRemainsSerializer).nullable,
        )
        else -> throw UnknownFieldException(index)
      }
    }
    // With no required elements, an input holding only count 5 builds a response whose
    // aggregations and results are null.
    CatalogResponse(
      aggregations = aggregations,
      count = count,
      results = results,
    )
  }
}
