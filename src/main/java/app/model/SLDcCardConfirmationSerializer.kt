/*
 * Converts SLDcCardConfirmation to and from a structured format with two required string elements,
 * number at index 0 and code at index 1. Decoding accepts the elements in any order or
 * sequentially, and fails if either one is absent; encoding always writes both, in index order.
 * The file-level suppression lets the code reference internal library declarations such as
 * StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Сериализатор [SLDcCardConfirmation] с обязательными полями number и code.
 */
object SLDcCardConfirmationSerializer : GeneratedSerializer<SLDcCardConfirmation> {

  /** Дескриптор сериализации. */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLDcCardConfirmation", this, 2).apply {
      // The false flag marks the element as not optional, which matches the null checks after
      // decoding.
      addElement("number", false)
      addElement("code", false)
    }

  /** Сериализатор строковых полей. */
  private val serializer = StringSerializer

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

  /**
   * Десериализует [SLDcCardConfirmation] из [decoder] вручную.
   *
   * @param decoder декодер.
   * @return десериализованный [SLDcCardConfirmation].
   */
  override fun deserialize(decoder: Decoder): SLDcCardConfirmation {
    return decoder.beginStructure(descriptor).run {
      var number: String? = null
      var code: String? = null
      loop@ while (true) {
        // -2 is CompositeDecoder.DECODE_SEQUENTIALLY: the format promises both elements in
        // declaration order, so they are read directly without asking for indices.
        when (val i = decodeElementIndex(descriptor)) {
          -2 -> {
            // Все поля идут подряд по порядку
            number = decodeStringElement(descriptor, 0)
            code = decodeStringElement(descriptor, 1)
            break@loop
          }
          CompositeDecoder.DECODE_DONE -> break@loop
          // In indexed mode the elements may arrive in any order, and a repeated index overwrites
          // the earlier value.
          0 -> number = decodeStringElement(descriptor, i)
          1 -> code = decodeStringElement(descriptor, i)
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // For input like {"number":"5"}, the loop ends with code still null, so construction throws
      // MissingFieldException for code.
      SLDcCardConfirmation(
        number ?: throw MissingFieldException("number"),
        code ?: throw MissingFieldException("code")
      )
    }
  }

  /**
   * Сериализует [SLDcCardConfirmation] в [encoder] вручную.
   *
   * @param encoder кодер.
   * @param value сериализуемое значение.
   */
  override fun serialize(encoder: Encoder, value: SLDcCardConfirmation) {
    encoder.beginStructure(descriptor).run {
      encodeSerializableElement(SLDcCardConfirmationSerializer.descriptor, 0, serializer, value.number)
      encodeSerializableElement(SLDcCardConfirmationSerializer.descriptor, 1, serializer, value.code)
      endStructure(descriptor)
    }
  }
}
