/*
 * Converts PayArgs to and from a serial form with one required string element, url, at index 0.
 * serialize wraps PayArgs.write in a begin/end structure pair. deserialize loops over element
 * indices and records each decoded element in a bit mask. It passes the mask and the value to the
 * PayArgs seen-mask constructor, which throws if url never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.pay

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PayArgsSerializer : GeneratedSerializer<PayArgs> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.shoppingCart.pay.PayFragment.Args", this, 1).apply {
        addElement("url", false)
      }

  override fun serialize(output: Encoder, obj: PayArgs) {
    val serialDesc = descriptor
    output.beginStructure(serialDesc).also { output: CompositeEncoder ->
      PayArgs.write(obj, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }

  override fun deserialize(decoder: Decoder): PayArgs {
    val serialDesc = descriptor
    var bitMask0 = 0
    var local0: String? = null
    decoder.beginStructure(serialDesc).also { input ->
      loop@while (true) {
        val index = input.decodeElementIndex(serialDesc)
        when (index) {
          -2 -> {
            // The decoder hands over every element in order, so all of them are read at once.
            local0 = input.decodeStringElement(serialDesc, 0)
            bitMask0 = bitMask0 or 0b1
            break@loop
          }
          // Ending without index 0 leaves bitMask0 at 0, so the PayArgs constructor throws
          // MissingFieldException.
          CompositeDecoder.DECODE_DONE -> {
            break@loop
          }
          // A repeated index 0 overwrites local0, so the last value read wins.
          0 -> {
            local0 = input.decodeStringElement(serialDesc, 0)
            bitMask0 = bitMask0 or 0b1
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(serialDesc)
    }
    return PayArgs(
        bitMask0,
        local0,
        null)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer
    )
  }
}
