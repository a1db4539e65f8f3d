/*
 * Converts CashBackBlock to and from a four-element structure with kotlinx.serialization, and the
 * file-level suppression lets it use the library's internal serializer classes. Element indices 0
 * to 3 (text, cashBackPercent, dividerAfter, weight) are shared by the descriptor, deserialize,
 * serialize and childSerializers. Deserialize records each element it reads in a bitmask, and only
 * after the loop does it check the required element and build the block. Serialize skips an
 * optional element that holds its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CashBackBlockSerializer : GeneratedSerializer<CashBackBlock> {
  /**
   * The boolean in each addElement marks that element optional, so cashBackPercent is the only
   * element that must appear in the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.CashBack", this, 4).apply {
      addElement("text", true)
      addElement("cashBackPercent", false)
      addElement("dividerAfter", true)
      addElement("weight", true)
  }


  public override fun deserialize(decoder: Decoder): CashBackBlock {
    // Bit i is set once element i has been read, and unset bits tell the code after the loop which
    // values were absent.
    var bitMask0 : Int = 0
    var text : String? = null
    var cashBackPercent : Int = 0
    var dividerAfter : Boolean = false
    var weight : Int = 0

    val inp = decoder.beginStructure(descriptor)
    loop@while(true) {
      val index = inp.decodeElementIndex(descriptor)
      when(index) {
        // the decoder delivers every element in declaration order
        -2 -> {
          text = inp.decodeStringElement(descriptor,0)
          bitMask0=bitMask0 or (1 shl 0)
          cashBackPercent = inp.decodeIntElement(descriptor,1)
          bitMask0=bitMask0 or (1 shl 1)
          dividerAfter = inp.decodeBooleanElement(descriptor,2)
          bitMask0=bitMask0 or (1 shl 2)
          weight = inp.decodeIntElement(descriptor,3)
          bitMask0=bitMask0 or (1 shl 3)
          break@loop
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          text = inp.decodeStringElement(descriptor,0)
          bitMask0=bitMask0 or (1 shl 0)
        }
        1 -> {
          cashBackPercent = inp.decodeIntElement(descriptor,1)
          bitMask0=bitMask0 or (1 shl 1)
        }
        2 -> {
          dividerAfter = inp.decodeBooleanElement(descriptor,2)
          bitMask0=bitMask0 or (1 shl 2)
        }
        3 -> {
          weight = inp.decodeIntElement(descriptor,3)
          bitMask0=bitMask0 or (1 shl 3)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure opened by beginStructure, and is reached after either DECODE_DONE or
    // the all-at-once branch.
    inp.endStructure(descriptor)
    // cashBackPercent is required, the other elements take the class defaults when absent
    if (bitMask0 and 2 == 0) throw MissingFieldException("cashBackPercent")
    // Example: an input with only text and cashBackPercent leaves bitMask0 = 0b0011 = 3, so the
    // check passes and text is taken, while dividerAfter and weight keep their initial false and
    // 0.
    return CashBackBlock(text = if (bitMask0 and 1 != 0) text!! else "", cashBackPercent = cashBackPercent, dividerAfter = dividerAfter, weight = weight)

  }

  public override fun serialize(encoder: Encoder, obj: CashBackBlock): Unit {
    val output = encoder.beginStructure(descriptor)
    if (obj.text != "" || output.shouldEncodeElementDefault(descriptor, 0)) output.encodeStringElement(descriptor, 0, obj.text)
    // cashBackPercent has no default, so it is written unconditionally.
    output.encodeIntElement(descriptor, 1, obj.cashBackPercent)
    if (obj.dividerAfter || output.shouldEncodeElementDefault(descriptor, 2)) output.encodeBooleanElement(descriptor, 2, obj.dividerAfter)
    if (obj.weight != 0 || output.shouldEncodeElementDefault(descriptor, 3)) output.encodeIntElement(descriptor, 3, obj.weight)
    output.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      IntSerializer,
      BooleanSerializer,
      IntSerializer)
}
