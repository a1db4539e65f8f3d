/*
 * Converts ExplicitAddress, made of four ValidatableField parts, to and from kotlinx.serialization
 * formats. Unlike the other serializers here, all four elements are required. Decoding collects
 * them by index, then throws MissingFieldException for the first absent one, and encoding always
 * writes all four. Element indices 0 to 3 are shared by the descriptor, deserialize, serialize and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [ExplicitAddress]. */
@OptIn(InternalSerializationApi::class)
object ExplicitSerializer : GeneratedSerializer<ExplicitAddress> {
  override fun deserialize(decoder: Decoder): ExplicitAddress {
    decoder.beginStructure(descriptor).run {
      // No presence flags are needed: ValidatableFieldSerializer yields non-null values, so a
      // field still null after decoding means its element never arrived.
      var field0: ValidatableField? = null
      var field1: ValidatableField? = null
      var field2: ValidatableField? = null
      var field3: ValidatableField? = null

      // Sequential mode reads the four elements in index order when the format guarantees that
      // order.
      if(decodeSequentially()) {
        // all elements come in declaration order
        field0 = decodeSerializableElement(descriptor, 0, ValidatableFieldSerializer, field0)
        field1 = decodeSerializableElement(descriptor, 1, ValidatableFieldSerializer, field1)
        field2 = decodeSerializableElement(descriptor, 2, ValidatableFieldSerializer, field2)
        field3 = decodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, field3)
      } else {
        // Otherwise indices arrive in any order until DECODE_DONE. An index above 3 throws
        // UnknownFieldException, and a repeated one overwrites the earlier value.
        loop@while(true) {
          when(val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            0 -> field0 = decodeSerializableElement(descriptor, 0, ValidatableFieldSerializer, field0)
            1 -> field1 = decodeSerializableElement(descriptor, 1, ValidatableFieldSerializer, field1)
            2 -> field2 = decodeSerializableElement(descriptor, 2, ValidatableFieldSerializer, field2)
            3 -> field3 = decodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, field3)
            else -> throw UnknownFieldException(index)
          }
        }
      }
      endStructure(descriptor)
      // The checks run after endStructure and in element order, so if both apartment and floor are
      // absent the exception names apartment.
      if(field0 == null) {
        throw MissingFieldException("apartment")
      }
      if(field1 == null) {
        throw MissingFieldException("intercomNumber")
      }
      if(field2 == null) {
        throw MissingFieldException("entrance")
      }
      if(field3 == null) {
        throw MissingFieldException("floor")
      }
      return ExplicitAddress(
          apartment = field0,
          intercomNumber = field1,
          entrance = field2,
          floor = field3)
    }
  }

  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(serialName =
      "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.CourierDeliveryAddress.Explicit",
      generatedSerializer = ExplicitSerializer, elementsCount = 4).apply {
    // Setting isOptional to false marks all four elements as required in the descriptor, matching
    // the unconditional writes in serialize.
    addElement(name = "apartment", isOptional = false)
    addElement(name = "intercomNumber", isOptional = false)
    addElement(name = "entrance", isOptional = false)
    addElement(name = "floor", isOptional = false)
  }

  override fun serialize(encoder: Encoder, value: ExplicitAddress) {
    encoder.beginStructure(descriptor).run {
      // No default comparison is made, so every element is written even when it equals
      // ValidatableField().
      encodeSerializableElement(descriptor, 0, ValidatableFieldSerializer, value.apartment)
      encodeSerializableElement(descriptor, 1, ValidatableFieldSerializer, value.intercomNumber)
      encodeSerializableElement(descriptor, 2, ValidatableFieldSerializer, value.entrance)
      encodeSerializableElement(descriptor, 3, ValidatableFieldSerializer, value.floor)
      endStructure(descriptor)
    }
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ValidatableFieldSerializer,
      ValidatableFieldSerializer, ValidatableFieldSerializer, ValidatableFieldSerializer)
}
