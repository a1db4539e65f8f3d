/*
 * Hand-written kotlinx.serialization serializer for EnterDiscountNumberArgs with a single element,
 * loyaltyCard, written and read as a nullable LoyaltyCard. The file suppresses visibility errors
 * so it can use the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.nullable
import ru.syneren.eshop.loyalty2.LoyaltyCard

/** The card may be absent (the screen then loads it). */
private val LoyaltyCardSerializer: KSerializer<LoyaltyCard?> = LoyaltyCard.serializer().nullable

object LoyaltyInfoArgsSerializer : GeneratedSerializer<EnterDiscountNumberArgs> {
    /**
     * The serial name is fixed here, and the one element is declared non-optional, so decoding
     * requires it to be present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.loyalty.LoyaltyInfoFragment.Args", this, 1).apply {
            addElement("loyaltyCard", false)
        }

    override fun serialize(encoder: Encoder, obj: EnterDiscountNumberArgs) {
        val elemOutput = encoder.beginStructure(descriptor)
        elemOutput.encodeSerializableElement(descriptor, 0, LoyaltyCardSerializer, obj.loyaltyCard)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EnterDiscountNumberArgs {
        // Bit 0 of bitMask0 records whether loyaltyCard has been read, and local0 holds the value
        // read.
        var bitMask0 = 0
        var local0 : LoyaltyCard? = null
        var readAll = false
        val input = decoder.beginStructure(descriptor)
        loop@ do {
            // Index -2 sets readAll, so the loop body runs once; DECODE_DONE ends reading, and any
            // index other than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                }
                else -> throw UnknownFieldException(index)
            }
            // Element 0 is decoded here for both index 0 and -2; if the element repeats, the
            // earlier value is passed in as the old value.
            local0 = if (bitMask0 and 0b1 != 0) {
                input.decodeSerializableElement(descriptor, 0, LoyaltyCardSerializer, local0)
            } else {
                input.decodeSerializableElement(descriptor, 0, LoyaltyCardSerializer)
            }
            bitMask0 = bitMask0 or 0b1
        } while (!readAll)
        input.endStructure(descriptor)
        // If no element was read, for example in a structure that ends at once with DECODE_DONE,
        // MissingFieldException is thrown, while a present null card is accepted.
        return EnterDiscountNumberArgs(if (bitMask0 and 0b1 == 0) throw MissingFieldException("loyaltyCard") else local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LoyaltyCardSerializer
    )
}
