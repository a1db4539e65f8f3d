/*
 * Converts CourierDeliveryAddress to and from kotlinx.serialization formats through a fixed
 * seven-element descriptor. The descriptor's element order gives the indices 0 to 6 that
 * deserialize, serialize and childSerializers all share, so all three must change together.
 * Decoding records which elements arrived and fills the rest from a default-constructed instance.
 * Encoding omits any element still equal to its default unless the format asks for defaults, so an
 * omitted element decodes back to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for [CourierDeliveryAddress]. */
@OptIn(InternalSerializationApi::class)
object CourierDeliveryAddressSerializer : GeneratedSerializer<CourierDeliveryAddress> {
  override fun deserialize(decoder: Decoder): CourierDeliveryAddress {
    decoder.beginStructure(descriptor).run {
      // Presence flags are kept apart from the values because a decoded false or 0 cannot be told
      // from an element that never arrived.
      var flag0: Boolean = false
      var flag1: Boolean = false
      var flag2: Boolean = false
      var flag3: Boolean = false
      var flag4: Boolean = false
      var flag5: Boolean = false
      var flag6: Boolean = false
      var field0: String? = null
      var field1: String? = null
      var field2: SimpleField? = null
      var field3: ValidatableField? = null
      var field4: ExplicitAddress? = null
      var field5: Boolean = false
      var field6: Int = 0

      // Sequential mode is taken only when the format promises every element in index order, so
      // all seven are read without index lookups.
      if(decodeSequentially()) {
        // all elements come in declaration order
        field0 = decodeStringElement(descriptor, 0)
        flag0 = true
        field1 = decodeStringElement(descriptor, 1)
        flag1 = true
        field2 = decodeSerializableElement(descriptor, 2, SimpleFieldSerializer, field2)
        flag2 = true
        field3 = decodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, field3)
        flag3 = true
        field4 = decodeNullableSerializableElement(descriptor, 4, ExplicitSerializer.nullable, field4)
        flag4 = true
        field5 = decodeBooleanElement(descriptor, 5)
        flag5 = true
        field6 = decodeIntElement(descriptor, 6)
        flag6 = true
      } else {
        // Otherwise the format reports indices one at a time until DECODE_DONE. An element seen
        // twice is decoded again, and the later value replaces the earlier one.
        loop@while(true) {
          // Any index outside 0 to 6 throws UnknownFieldException, so an unexpected key stops
          // decoding.
          when(val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            0 -> {
              field0 = decodeStringElement(descriptor, 0)
              flag0 = true
            }
            1 -> {
              field1 = decodeStringElement(descriptor, 1)
              flag1 = true
            }
            2 -> {
              field2 = decodeSerializableElement(descriptor, 2, SimpleFieldSerializer, field2)
              flag2 = true
            }
            3 -> {
              field3 = decodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, field3)
              flag3 = true
            }
            4 -> {
              // Element 4 may arrive holding null. Its flag still turns true, so a decoded null
              // overrides the default explicit address.
              field4 = decodeNullableSerializableElement(descriptor, 4, ExplicitSerializer.nullable, field4)
              flag4 = true
            }
            5 -> {
              field5 = decodeBooleanElement(descriptor, 5)
              flag5 = true
            }
            6 -> {
              field6 = decodeIntElement(descriptor, 6)
              flag6 = true
            }
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      // every element is optional: absent ones take the class defaults
      val defaults = CourierDeliveryAddress()
      return CourierDeliveryAddress(
          title = if(flag0) field0!! else defaults.title,
          description = if(flag1) field1!! else defaults.description,
          city = if(flag2) field2!! else defaults.getCity(),
          address = if(flag3) field3!! else defaults.getAddress(),
          explicit = if(flag4) field4 else defaults.getExplicit(),
          dividerAfter = if(flag5) field5 else false,
          weight = if(flag6) field6 else 0)
    }
  }

  /**
   * Every element is marked optional, so formats accept input lacking any of them; the names here
   * are the keys a format reads and writes.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName =
      "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.CourierDeliveryAddress",
      generatedSerializer = CourierDeliveryAddressSerializer, elementsCount = 7).apply {
    addElement(name = "title", isOptional = true)
    addElement(name = "description", isOptional = true)
    addElement(name = "city", isOptional = true)
    addElement(name = "address", isOptional = true)
    addElement(name = "explicit", isOptional = true)
    addElement(name = "dividerAfter", isOptional = true)
    addElement(name = "weight", isOptional = true)
  }

  override fun serialize(encoder: Encoder, value: CourierDeliveryAddress) {
    encoder.beginStructure(descriptor).run {
      // Each element is written when the format asks for defaults or when the value differs from
      // the literal compared here. For example, with defaults off, weight 0 is skipped and later
      // decodes back to 0. These literals must stay equal to the class defaults for that round
      // trip to hold.
      if (shouldEncodeElementDefault(descriptor, 0) || value.title != "") encodeStringElement(descriptor, 0, value.title)
      if (shouldEncodeElementDefault(descriptor, 1) || value.description != "") encodeStringElement(descriptor, 1, value.description)
      if (shouldEncodeElementDefault(descriptor, 2) || value.getCity() != SimpleField()) encodeSerializableElement(descriptor, 2, SimpleFieldSerializer, value.getCity())
      if (shouldEncodeElementDefault(descriptor, 3) || value.getAddress() != ValidatableField()) encodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, value.getAddress())
      if (shouldEncodeElementDefault(descriptor, 4) || value.getExplicit() != null) encodeNullableSerializableElement(descriptor, 4, ExplicitSerializer, value.getExplicit())
      if (shouldEncodeElementDefault(descriptor, 5) || value.dividerAfter) encodeBooleanElement(descriptor, 5, value.dividerAfter)
      if (shouldEncodeElementDefault(descriptor, 6) || value.weight != 0) encodeIntElement(descriptor, 6, value.weight)
      endStructure(descriptor)
    }
  }

  /**
   * Serializers are listed in element-index order; element 4 uses the nullable wrapper to match
   * the nullable explicit field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer, SimpleFieldSerializer, ValidatableFieldSerializer, ExplicitSerializer.nullable,
      BooleanSerializer, IntSerializer)
}
