/*
 * Converts LicenceAgreement to and from kotlinx.serialization formats using four optional
 * elements: text, link, dividerAfter and weight. Decoding tracks which elements arrived and takes
 * the rest from a default LicenceAgreement. Encoding skips elements equal to their defaults unless
 * the format requests defaults. Indices 0 to 3 tie the descriptor, both directions and
 * childSerializers together, so they must change as one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for [LicenceAgreement]. */
@OptIn(InternalSerializationApi::class)
object LicenceAgreementSerializer : GeneratedSerializer<LicenceAgreement> {
  override fun deserialize(decoder: Decoder): LicenceAgreement {
    decoder.beginStructure(descriptor).run {
      // Arrival is tracked by separate flags, since a decoded false or 0 matches the initial
      // values of field2 and field3.
      var flag0: Boolean = false
      var flag1: Boolean = false
      var flag2: Boolean = false
      var flag3: Boolean = false
      var field0: String? = null
      var field1: Link? = null
      var field2: Boolean = false
      var field3: Int = 0

      if(decodeSequentially()) {
        // all elements come in declaration order
        field0 = decodeStringElement(descriptor, 0)
        flag0 = true
        field1 = decodeSerializableElement(descriptor, 1, LicenceAgreementLinkSerializer, field1)
        flag1 = true
        field2 = decodeBooleanElement(descriptor, 2)
        flag2 = true
        field3 = decodeIntElement(descriptor, 3)
        flag3 = true
      } else {
        // In index-by-index mode, keys may come in any order until DECODE_DONE. An unknown index
        // throws UnknownFieldException, and a repeated one replaces the earlier value.
        loop@while(true) {
          when(val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            0 -> {
              field0 = decodeStringElement(descriptor, 0)
              flag0 = true
            }
            1 -> {
              field1 = decodeSerializableElement(descriptor, 1, LicenceAgreementLinkSerializer, field1)
              flag1 = true
            }
            2 -> {
              field2 = decodeBooleanElement(descriptor, 2)
              flag2 = true
            }
            3 -> {
              field3 = decodeIntElement(descriptor, 3)
              flag3 = true
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      // every element is optional: absent ones take the class defaults
      val defaults = LicenceAgreement()
      return LicenceAgreement(
          text = if(flag0) field0!! else defaults.getText(),
          link = if(flag1) field1!! else defaults.getLink(),
          dividerAfter = if(flag2) field2 else false,
          weight = if(flag3) field3 else 0)
    }
  }

  /**
   * All four elements are optional, so an empty structure decodes to the default agreement with
   * dividerAfter false and weight 0.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName =
      "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.LicenceAgreement",
      generatedSerializer = LicenceAgreementSerializer, elementsCount = 4).apply {
    addElement(name = "text", isOptional = true)
    addElement(name = "link", isOptional = true)
    addElement(name = "dividerAfter", isOptional = true)
    addElement(name = "weight", isOptional = true)
  }

  override fun serialize(encoder: Encoder, value: LicenceAgreement) {
    encoder.beginStructure(descriptor).run {
      if (shouldEncodeElementDefault(descriptor, 0) || value.getText() != "") encodeStringElement(descriptor, 0, value.getText())
      // The link is compared with Link() through its equals, so it is written only when it differs
      // by that equality or when the format encodes defaults.
      if (shouldEncodeElementDefault(descriptor, 1) || value.getLink() != Link()) encodeSerializableElement(descriptor, 1, LicenceAgreementLinkSerializer, value.getLink())
      if (shouldEncodeElementDefault(descriptor, 2) || value.dividerAfter) encodeBooleanElement(descriptor, 2, value.dividerAfter)
      if (shouldEncodeElementDefault(descriptor, 3) || value.weight != 0) encodeIntElement(descriptor, 3, value.weight)
      endStructure(descriptor)
    }
  }

  /**
   * Serializers are listed in element-index order; the link goes through
   * LicenceAgreementLinkSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      LicenceAgreementLinkSerializer, BooleanSerializer, IntSerializer)
}
