/*
 * Reads and writes CompetitorsInfo by hand for kotlinx.serialization. Element 0,
 * relevantTimeInLong, is optional, and element 1, prices, is required. Prices are handled as a
 * list through PriceSerializer, so every entry must meet Price's own required-field rules. Three
 * things must agree: the optional flag in the descriptor, the 0L start value in deserialize, and
 * the skip in serialize. If they do not, a zero time would be lost or rejected on the way back in.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializer(forClass = CompetitorsInfo::class)
object CompetitorsInfoSerializer : GeneratedSerializer<CompetitorsInfo> {

    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CompetitorsInfo", this@CompetitorsInfoSerializer, 2) {

           init {
               // isOptional lets decoders accept input that lacks this key; deserialize then keeps
               // its 0L start value.
               addElement("relevantTimeInLong", isOptional = true)
               addElement("prices")
           }

       }

    override fun deserialize(decoder: Decoder): CompetitorsInfo {
        var bitMask0 = 0
        // This starts at the class default, so an absent element yields 0L, the same as the
        // constructor would give.
        var relevantTimeInLong:Long = 0L
        var prices:List<Price>? = null
        val inp = decoder.beginStructure(descriptor)

        loop@ while (true) {
            when (val i = inp.decodeElementIndex(descriptor)) {
                // the decoder hands out all elements in declaration order
                -2 -> {
                    relevantTimeInLong = inp.decodeLongElement(descriptor,0)
                    prices = inp.decodeSerializableElement(descriptor,1,ArrayListSerializer(PriceSerializer))
                    bitMask0 = bitMask0 or 0b11
                    break@loop
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    relevantTimeInLong = inp.decodeLongElement(descriptor,0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    // The mask 0b010 tests bit 1. If prices appears a second time, the list read
                    // earlier is passed in as the old value.
                    prices = if (bitMask0 and 0b010 == 0) {
                        inp.decodeSerializableElement(descriptor,1,ArrayListSerializer(PriceSerializer))
                    } else {
                        inp.decodeSerializableElement(descriptor,1,ArrayListSerializer(PriceSerializer),prices!!)
                    }
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // Only prices is checked. For example, input holding just an empty prices list decodes to
        // relevantTimeInLong 0 and an empty list.
        if (bitMask0 and 0b010 == 0) throw MissingFieldException("prices")
        val rt = CompetitorsInfo(relevantTimeInLong = relevantTimeInLong, prices = prices!!)
        return rt
    }

    override fun serialize(encoder: Encoder, obj: CompetitorsInfo) {
        val out = encoder.beginStructure(descriptor)
        // A zero time is left out unless the encoder asks for defaults. Reading it back still
        // gives 0, through the optional element.
        if (obj.relevantTimeInLong != 0L || out.shouldEncodeElementDefault(descriptor,0)) {
            out.encodeLongElement(descriptor,0, obj.relevantTimeInLong)
        }
        out.encodeSerializableElement(descriptor,1,ArrayListSerializer(PriceSerializer),obj.prices)
        out.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LongSerializer, ArrayListSerializer(PriceSerializer))

}
