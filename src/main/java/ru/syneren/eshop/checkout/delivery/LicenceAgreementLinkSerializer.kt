/*
 * Writes and reads a Link as a structure of two optional string elements, title at index 0 and url
 * at index 1. Serialization skips an empty string unless the encoder asks for defaults, and
 * deserialization turns any missing element back into an empty string, so a Link with empty parts
 * survives a round trip. The descriptor, childSerializers and the index branches in deserialize
 * share one element order and must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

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

object LicenceAgreementLinkSerializer : GeneratedSerializer<Link> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.LicenceAgreement.Link",
            this, 2
        ).also {
            // The true flag marks the element optional, which lets deserialize accept input that
            // lacks it.
            it.addElement("title", true)
            it.addElement("url", true)
        }

    override fun serialize(encoder: Encoder, obj: Link) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: Link(title = "", url = "u") with an encoder that skips defaults writes only
        // url.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.title != "") output.encodeStringElement(descriptor, 0, obj.title)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.url != "") output.encodeStringElement(descriptor, 1, obj.url)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer, StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Link {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // once the input reports -2, every element follows in declaration order
        var readAll = false
        var nextIndex = 0

        var title: String? = null
        // Bit 1 records that title was read and bit 2 that url was; the final return relies on
        // these bits, not on null, to choose between the decoded value and the default.
        var seen = 0
        var url: String? = null

        loop@ while (true) {
            when (val decodeElementIndex: Int = if (readAll) nextIndex++ else input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                    // Index 1 is the last element, so in sequential mode nothing further is read.
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)

        // both elements are optional: absent ones take the class defaults
        return Link(title = if (seen and 1 != 0) title!! else "", url = if (seen and 2 != 0) url!! else "")
    }
}
