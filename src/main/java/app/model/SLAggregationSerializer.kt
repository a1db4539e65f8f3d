/*
 * Converts SLAggregation to and from any kotlinx.serialization format by hand, without a generated
 * serializer. The descriptor fixes five indexed elements. serialize writes them by those indices,
 * and deserialize reads them back in either sequential or indexed mode before building the object.
 * field and mode are required, so deserialize throws MissingFieldException when either never
 * arrives. The file-level suppression lifts the compiler's visibility checks on library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object SLAggregationSerializer : KSerializer<SLAggregation> {
  /**
   * Element indices follow declaration order, from field at 0 to size at 4, and must match the
   * literal indices used in serialize and deserialize. Only field and mode are non-optional.
   */
  override val descriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLAggregation") {
    element<String>("field")
    element<SearchFilter?>("filter", isOptional = true)
    element<AggregationType>("mode")
    element<String?>("name", isOptional = true)
    element<Long?>("size", isOptional = true)
  }

  /**
   * All five elements are passed to the encoder, with null values handed to the nullable encode
   * call rather than skipped here. mode goes through AggregationModeSerializer.
   */
  override fun serialize(encoder: Encoder, value: SLAggregation) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.field)
    encodeNullableSerializableElement(descriptor, 1, SearchFilterSerializer, value.filter)
    encodeSerializableElement(descriptor, 2, AggregationModeSerializer, value.mode)
    encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.name)
    encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.size)
  }

  /**
   * Each local starts as null so that an element which never arrives can be detected after the
   * loop ends.
   */
  override fun deserialize(decoder: Decoder): SLAggregation = decoder.decodeStructure(descriptor) {
    var field: String? = null
    var filter: SearchFilter? = null
    var mode: AggregationType? = null
    var name: String? = null
    var size: Long? = null
    // Sequential formats deliver every element in declaration order without indices.
    if (decodeSequentially()) {
      field = decodeStringElement(descriptor, 0)
      filter = decodeNullableSerializableElement(descriptor, 1, SearchFilterSerializer.nullable)
      mode = decodeSerializableElement(descriptor, 2, AggregationModeSerializer)
      name = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
      size = decodeNullableSerializableElement(descriptor, 4, Long.serializer().nullable)
    } else while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> field = decodeStringElement(descriptor, 0)
        1 -> filter = decodeNullableSerializableElement(descriptor, 1, SearchFilterSerializer.nullable)
        2 -> mode = decodeSerializableElement(descriptor, 2, AggregationModeSerializer)
        3 -> name = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
        4 -> size = decodeNullableSerializableElement(descriptor, 4, Long.serializer().nullable)
        else -> throw UnknownFieldException(index)
      }
    }
    // A document lacking mode, for example one with only field and size, fails here with
    // MissingFieldException for mode. Absent optional elements simply stay null.
    SLAggregation(
      field = field ?: throw MissingFieldException("field"),
      filter = filter,
      mode = mode ?: throw MissingFieldException("mode"),
      name = name,
      size = size,
    )
  }
}
