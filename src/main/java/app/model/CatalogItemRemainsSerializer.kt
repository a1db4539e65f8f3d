/*
 * Converts CatalogItemRemains to and from a structured format with kotlinx.serialization, using
 * six optional elements: two strings, three doubles and a final string. The descriptor fixes
 * element names and indices 0 to 5, and childSerializers, deserialize and serialize all address
 * elements by those same indices, so a change to one must be copied to all four. deserialize
 * collects values into locals while a bit mask records which indices were seen, then builds the
 * object once the structure ends. serialize writes each value only when it is non-null or the
 * format asks for defaults. The Suppress lets the file reference library declarations that are not
 * public, such as the internal primitive serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CatalogItemRemainsSerializer : GeneratedSerializer<CatalogItemRemains> {
    /**
     * Element order here defines the index of each property; the true flag marks every element
     * optional, so decoders accept input in which any of them is absent.
     */
    override val descriptor: SerialDescriptor = run {
        // The serial name is the string given here, not this class's name; the count 6 must equal
        // the number of addElement calls below.
        val desc = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogItemRemains", this@CatalogItemRemainsSerializer, 6)
        desc.addElement("badgeColor", true)
        desc.addElement("badgeText", true)
        desc.addElement("count", true)
        desc.addElement("discountPrice", true)
        desc.addElement("price", true)
        desc.addElement("shopId", true)
        desc
    }

    /**
     * Position i in this array is the serializer for descriptor element i; all six are nullable,
     * matching the nullable locals in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                StringSerializer.nullable,
                StringSerializer.nullable,
                DoubleSerializer.nullable,
                DoubleSerializer.nullable,
                DoubleSerializer.nullable,
                StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CatalogItemRemains {
        // Bit i is set once element i has been read, for example reading badgeText and then price
        // gives 2 or 16 = 18; it decides whether a repeated element is decoded with its earlier
        // value.
        var bitMask = 0
        var badgeColor: String? = null
        var badgeText: String? = null
        var count: Double? = null
        var discountPrice: Double? = null
        var price: Double? = null
        var shopId: String? = null
        val input = decoder.beginStructure(descriptor)
        // Keeps asking the decoder for the next element index until it reports DECODE_DONE, so
        // elements may arrive in any order.
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break@loop
            }
            // READ_ALL: the format hands over every element in order, read them in one pass
            val readAll = index == -2
            // In read-all mode the range 0..5 visits every element once; otherwise it holds only
            // the index the decoder just returned.
            for (elementIndex in (if (readAll) 0..5 else index..index)) {
                when (elementIndex) {
                    0 -> {
                        // When badgeColor was already seen, its earlier value is passed as the old
                        // value to the decode call; the first time, no old value is given.
                        badgeColor = if ((bitMask and 1) != 0) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, badgeColor)
                        else input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        badgeText = if ((bitMask and 2) != 0) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, badgeText)
                        else input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        count = if ((bitMask and 4) != 0) input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.nullable, count)
                        else input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.nullable)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        discountPrice = if ((bitMask and 8) != 0) input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.nullable, discountPrice)
                        else input.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.nullable)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        price = if ((bitMask and 16) != 0) input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.nullable, price)
                        else input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.nullable)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        shopId = if ((bitMask and 32) != 0) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, shopId)
                        else input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)
                        bitMask = bitMask or 32
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            // A read-all pass has already consumed every element, so the loop ends without asking
            // for another index.
            if (readAll) {
                break@loop
            }
        }
        // endStructure must follow the loop so the decoder can close the structure it opened in
        // beginStructure.
        input.endStructure(descriptor)
        // Elements that never appeared stay null; since all are optional, no missing-field error
        // is raised.
        return CatalogItemRemains(badgeColor = badgeColor, badgeText = badgeText, count = count, discountPrice = discountPrice, price = price, shopId = shopId)
    }

    /**
     * With a format that skips defaults, a null field is left out entirely, for example a null
     * price writes no element 4; non-null values go through the plain serializer, while the
     * nullable encode call writes null itself.
     */
    override fun serialize(encoder: Encoder, obj: CatalogItemRemains) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.badgeColor != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.badgeColor)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.badgeText != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.badgeText)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.count != null) output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, obj.count)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.discountPrice != null) output.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, obj.discountPrice)
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.price != null) output.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, obj.price)
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.shopId != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, obj.shopId)
        output.endStructure(descriptor)
    }
}
