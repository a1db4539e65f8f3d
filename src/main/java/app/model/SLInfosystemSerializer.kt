/*
 * Converts Infosystem to and from kotlinx.serialization formats with a hand-written descriptor of
 * three elements: optional id and import, and required name. serialize writes them by index.
 * deserialize collects them in sequential or indexed mode and then constructs the object, throwing
 * MissingFieldException when name never arrived.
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

object SLInfosystemSerializer : KSerializer<Infosystem> {
  /**
   * Indices follow declaration order, with id at 0, import at 1 and name at 2, and must stay in
   * step with both methods below.
   */
  override val descriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLInfosystem") {
    element<String?>("id", isOptional = true)
    element<Boolean?>("import", isOptional = true)
    element<String>("name")
  }

  override fun serialize(encoder: Encoder, value: Infosystem) = encoder.encodeStructure(descriptor) {
    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
    // The Kotlin property _import is written under the element name import.
    encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value._import)
    encodeStringElement(descriptor, 2, value.name)
  }

  override fun deserialize(decoder: Decoder): Infosystem = decoder.decodeStructure(descriptor) {
    var id: String? = null
    var import: Boolean? = null
    var name: String? = null
    // Sequential formats deliver every element in declaration order without indices.
    if (decodeSequentially()) {
      id = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
      import = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer().nullable)
      name = decodeStringElement(descriptor, 2)
    } else while (true) {
      // Any index beyond 2 aborts decoding with UnknownFieldException.
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> id = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
        1 -> import = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer().nullable)
        2 -> name = decodeStringElement(descriptor, 2)
        else -> throw UnknownFieldException(index)
      }
    }
    // Input with only name yields id and _import as null, while input without name fails here.
    Infosystem(
      id = id,
      _import = import,
      name = name ?: throw MissingFieldException("name"),
    )
  }
}
