/*
 * Converts ValidatableField to and from a two-element structure, with placeholder at index 0 and
 * isRequired at index 1, and keeps that index order in the descriptor, both code paths and
 * childSerializers. Deserialize loops over the indices the decoder reports, notes each element it
 * reads in a bitmask, and then fills in defaults for absent ones. Serialize omits an element that
 * holds its default unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE

public object ValidatableFieldSerializer : GeneratedSerializer<ValidatableField> {
  /**
   * Both elements are optional, so an input with neither element still decodes, giving an empty
   * placeholder and false.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.ValidatableField", this, 2).apply {
      addElement("placeholder", true)
      addElement("isRequired", true)
  }

  public override fun deserialize(decoder: Decoder): ValidatableField {
    // Bit 0 marks placeholder as read, and bit 1 marks isRequired.
    var bitMask0 : Int = 0
    var placeholder : String? = null
    var isRequired : Boolean = false

    val inp = decoder.beginStructure(descriptor)
    loop@while(true) {
      val index = inp.decodeElementIndex(descriptor)
      when(index) {
        // the decoder delivers every element in declaration order
        CompositeDecoder.READ_ALL -> {
          placeholder = inp.decodeStringElement(descriptor,0)
          bitMask0=bitMask0 or (1 shl 0)
          isRequired = inp.decodeBooleanElement(descriptor,1)
          bitMask0=bitMask0 or (1 shl 1)
          break@loop
        }
        // Ends the loop when no elements remain, after which endStructure runs on every path that
        // does not throw.
        CompositeDecoder.READ_DONE -> break@loop
        0 -> {
          placeholder = inp.decodeStringElement(descriptor,0)
          bitMask0=bitMask0 or (1 shl 0)
        }
        1 -> {
          isRequired = inp.decodeBooleanElement(descriptor,1)
          bitMask0=bitMask0 or (1 shl 1)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inp.endStructure(descriptor)
    // Example: an input holding only isRequired = true leaves bitMask0 = 2, and 2 and 1 is 0, so
    // the placeholder falls back to the empty string.
    return ValidatableField(if (bitMask0 and 1 != 0) placeholder!! else "", isRequired)

  }

  public override fun serialize(encoder: Encoder, obj: ValidatableField): Unit {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || obj.placeholder != "")
      output.encodeStringElement(descriptor, 0, obj.placeholder)
    if (output.shouldEncodeElementDefault(descriptor, 1) || obj.isRequired)
      output.encodeBooleanElement(descriptor, 1, obj.isRequired)
    output.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)
}
