/*
 * Reads and writes PickupAddress as a six-element structure described by descriptor. deserialize
 * loops over decodeElementIndex, stores each element in a local and sets its bit in bitMask0 (1,
 * 2, 4, 8, 16, 32 for indices 0 to 5). It then passes mask and locals to the PickupAddress mask
 * constructor, so elements never seen take their defaults. serialize leaves the element writing to
 * PickupAddress.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE
import ru.syneren.eshop.checkout.updateSerializableElement

object PickupAddressSerializer : GeneratedSerializer<PickupAddress> {
    /**
     * The element order here fixes the indices used by writeSelf and the mask constructor; every
     * element is marked optional, so input may leave out any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.PickupAddress", this, 6).apply {
        addElement("title", true)
        addElement("description", true)
        addElement("city", true)
        addElement("shop", true)
        addElement("dividerAfter", true)
        addElement("weight", true)
    }

    /**
     * Per-element serializers, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, SimpleFieldSerializer, SimpleFieldSerializer, BooleanSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): PickupAddress {
        val input = decoder.beginStructure(descriptor)
        var readAll = false
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: SimpleField? = null
        var local3: SimpleField? = null
        var local4 = false
        var local5 = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.READ_DONE -> break@loop
                // READ_ALL: every element follows in order, then the structure ends
                CompositeDecoder.READ_ALL -> readAll = true
                !in 0..5 -> throw UnknownFieldException(index)
            }
            // In READ_ALL mode every block below runs once in index order and the loop then exits;
            // otherwise only the block matching index runs.
            if (readAll || index == 0) {
                // A repeated title overwrites the earlier value, so the last one wins; its bit is
                // already set.
                local0 = input.decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 1
            }
            if (readAll || index == 1) {
                local1 = input.decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 2
            }
            if (readAll || index == 2) {
                // A repeated city goes through updateSerializableElement with the earlier value
                // instead of a fresh decode; the bit test tells the first occurrence from later
                // ones.
                local2 = if (bitMask0 and 0x4 != 0) {
                    input.updateSerializableElement(descriptor, 2, SimpleFieldSerializer, local2!!)
                } else {
                    input.decodeSerializableElement(descriptor, 2, SimpleFieldSerializer)
                }
                bitMask0 = bitMask0 or 4
            }
            if (readAll || index == 3) {
                local3 = if (bitMask0 and 0x8 != 0) {
                    input.updateSerializableElement(descriptor, 3, SimpleFieldSerializer, local3!!)
                } else {
                    input.decodeSerializableElement(descriptor, 3, SimpleFieldSerializer)
                }
                bitMask0 = bitMask0 or 8
            }
            if (readAll || index == 4) {
                local4 = input.decodeBooleanElement(descriptor, 4)
                bitMask0 = bitMask0 or 16
            }
            if (readAll || index == 5) {
                local5 = input.decodeIntElement(descriptor, 5)
                bitMask0 = bitMask0 or 32
            }
            if (readAll) {
                break@loop
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only title and weight gives mask 1 or 32 = 33, so description,
        // city, shop and dividerAfter take their defaults.
        return PickupAddress(bitMask0, local0, local1, local2, local3, local4, local5, null)
    }

    override fun serialize(encoder: Encoder, value: PickupAddress) {
        val output = encoder.beginStructure(descriptor)
        PickupAddress.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
