/*
 * Converts PaymentMethodArgs to and from a serial form with two required elements: orderFields at
 * index 0 and paymentTypes at index 1, a list of PaymentMethodType values. Writing delegates to
 * PaymentMethodArgs.write. Reading collects elements into locals and tracks which ones arrived in
 * a bit mask. It passes both to the seen-mask constructor, which throws for any element left out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.payment

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.OrderFieldsSerializer
import ru.syneren.eshop.checkout.PaymentMethodType

object PaymentMethodArgsSerializer :
    GeneratedSerializer<PaymentMethodArgs> {
  /**
   * Encoded data is matched against this serial name and element order, so keep them in step with
   * write.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "ru.syneren.eshop.ui.shoppingCart.paymentMethods.PaymentMethodFragment.Args",
      this, 2).apply {
    addElement("orderFields", false)
    addElement("paymentTypes", false)
  }

  override fun serialize(output: Encoder, obj: PaymentMethodArgs) {
    val serialDesc = descriptor
    output.beginStructure(serialDesc).also { output: CompositeEncoder ->
      PaymentMethodArgs.write(obj, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

  override fun deserialize(decoder: Decoder): PaymentMethodArgs {
    val serialDesc = descriptor
    // Bit 0b1 is set once orderFields is read and 0b10 once paymentTypes is read; both read gives
    // 0b11 = 3.
    var bitMask0 = 0
    var local0: OrderFields? = null
    var local1: List<PaymentMethodType>? = null
    decoder.beginStructure(serialDesc).also { input ->
      loop@while (true) {
        val index = input.decodeElementIndex(serialDesc)
        when (index) {
          -2 -> {
            // The decoder hands over every element in order, so all of them are read at once.
            if ((bitMask0 and 0b1) != 0)
              // When the element was already seen, the earlier value is handed to the serializer
              // as the old value instead of decoding from scratch.
              local0 = input.decodeSerializableElement(serialDesc, 0, OrderFieldsSerializer, local0!!)
            else
                local0 = input.decodeSerializableElement(serialDesc, 0, OrderFieldsSerializer)
            bitMask0 = bitMask0 or 0b1
            if ((bitMask0 and 0b10) != 0)
              local1 = input.decodeSerializableElement(serialDesc, 1,
                  ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())), local1!!)
            else
                local1 = input.decodeSerializableElement(serialDesc, 1,
                ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())))
            bitMask0 = bitMask0 or 0b10
            break@loop
          }
          // Stopping with either bit clear makes the constructor throw MissingFieldException; with
          // only orderFields read, bitMask0 is 1 and paymentTypes is reported missing.
          CompositeDecoder.DECODE_DONE -> {
            break@loop
          }
          0 -> {
            if ((bitMask0 and 0b1) != 0)
              local0 = input.decodeSerializableElement(serialDesc, 0, OrderFieldsSerializer, local0!!)
            else
                local0 = input.decodeSerializableElement(serialDesc, 0, OrderFieldsSerializer)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            // A repeated paymentTypes element hands the earlier list back to the list serializer
            // as its old value.
            if ((bitMask0 and 0b10) != 0)
              local1 = input.decodeSerializableElement(serialDesc, 1,
                  ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())), local1!!)
            else
                local1 = input.decodeSerializableElement(serialDesc, 1,
                ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())))
            bitMask0 = bitMask0 or 0b10
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // endStructure runs only after the loop, so the whole structure is consumed before the
      // object is built.
      input.endStructure(serialDesc)
    }
    return PaymentMethodArgs(
        bitMask0,
        local0,
        local1,
        null)
  }

  /**
   * Lists the child serializers in element order, matching those used in write and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        OrderFieldsSerializer,
        ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())))
  }
}
