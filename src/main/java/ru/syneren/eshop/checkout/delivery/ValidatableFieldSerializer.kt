package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

public object ValidatableFieldSerializer : GeneratedSerializer<ValidatableField> {
  override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.ValidatableField", this).apply {
      addElement("placeholder", true)
      addElement("isRequired", true)
  }

  public override fun patch(decoder: Decoder, old: ValidatableField): ValidatableField = super.patch(decoder, old)

  public override fun deserialize(decoder: Decoder): ValidatableField {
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
    return ValidatableField(bitMask0,placeholder,isRequired,null)

  }

  public override fun serialize(encoder: Encoder, obj: ValidatableField): Unit {
    val output = encoder.beginStructure(descriptor)
    ValidatableField.write(obj, output, descriptor)
    output.endStructure(descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)
}
