/*
 * Reads and writes a Price as two required elements, value at index 0 and color at index 1. It is
 * used both on its own and for each entry of the CompetitorsInfo price list. Decoding tracks which
 * indexes it has seen in a two-bit mask. It builds the Price only after endStructure, and only if
 * both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializer(forClass = Price::class)
object PriceSerializer : GeneratedSerializer<Price> {

    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CompetitorsInfo.Price", this@PriceSerializer, 2) {

           init {
               addElement("value")
               addElement("color")
           }

       }

    override fun deserialize(decoder: Decoder): Price {
        var bitMask0 = 0
        // 0.0f is only an initial value. value has no default, so a missing value still throws
        // below instead of silently producing 0.
        var value:Float = 0.0f
        var color:String? = null
        val inp = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Index -2 reads both elements by position and stops. Otherwise indexes come one at a
            // time, and a repeated index overwrites the earlier read.
            when (val i = inp.decodeElementIndex(descriptor)) {
                // the decoder hands out all elements in declaration order
                -2 -> {
                    value = inp.decodeFloatElement(descriptor,0)
                    color = inp.decodeStringElement(descriptor,1)
                    bitMask0 = bitMask0 or 0b11
                    break@loop
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value = inp.decodeFloatElement(descriptor,0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    color = inp.decodeStringElement(descriptor,1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // Example: for input with only color, the mask is 0b10, so bit 0 is clear and
        // MissingFieldException for value is thrown before color is checked.
        if (bitMask0 and 0b01 == 0) throw MissingFieldException("value")
        if (bitMask0 and 0b10 == 0) throw MissingFieldException("color")
        val rt = Price(value = value, color = color!!)
        return rt
    }

    /**
     * Both elements are always written, value first, so the output always satisfies the required
     * checks in deserialize.
     */
    override fun serialize(encoder: Encoder, obj: Price) {
        val out = encoder.beginStructure(descriptor)
        out.encodeFloatElement(descriptor,0, obj.value)
        out.encodeStringElement(descriptor,1, obj.color)
        out.endStructure(descriptor)
    }

    /**
     * The serializers must be in descriptor index order, Float for 0 and String for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(FloatSerializer, StringSerializer)

}
