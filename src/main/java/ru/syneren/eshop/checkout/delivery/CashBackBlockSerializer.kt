package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

public object CashBackBlockSerializer : GeneratedSerializer<CashBackBlock> {
  override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.CashBack", this).apply {
      addElement("text", true)
      addElement("cashBackPercent", false)
      addElement("dividerAfter", true)
      addElement("weight", true)
  }

  public override fun patch(decoder: Decoder, old: CashBackBlock): CashBackBlock = super.patch(decoder, old)

  public override fun deserialize(decoder: Decoder): CashBackBlock {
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
        CompositeDecoder.READ_ALL -> {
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
        CompositeDecoder.READ_DONE -> break@loop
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
    inp.endStructure(descriptor)
    return CashBackBlock(bitMask0,text,cashBackPercent,dividerAfter,weight,null)

  }

  public override fun serialize(encoder: Encoder, obj: CashBackBlock): Unit {
    val output = encoder.beginStructure(descriptor)
    CashBackBlock.write(obj, output, descriptor)
    output.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      IntSerializer,
      BooleanSerializer,
      IntSerializer)
}
