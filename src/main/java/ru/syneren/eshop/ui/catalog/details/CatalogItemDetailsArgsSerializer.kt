/*
 * Converts CatalogItemDetailsArgs to and from kotlinx.serialization formats, under the serial name
 * set in its descriptor. Encoding is handed to CatalogItemDetailsArgs.writeSelf. Decoding reads
 * elements by index, marks each one in a bit mask, and builds the object only after all three are
 * present. The descriptor's element order, the indices in writeSelf and the order of
 * childSerializers must agree, since each is looked up by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.catalog.details

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.catalog.model.EntrySerializer

object CatalogItemDetailsArgsSerializer : GeneratedSerializer<CatalogItemDetailsArgs> {
    /**
     * All three elements are added as non-optional (false), which is why deserialize rejects input
     * that lacks any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment.Args", this, 3).apply {
            addElement("catalogItemId", false)
            addElement("selectedEntries", false)
            addElement("isFromShoppingCart", false)
        }

    override fun deserialize(decoder: Decoder): CatalogItemDetailsArgs {
        return decoder.beginStructure(descriptor).run {
            var catalogItemId: String? = null
            var selectedEntries: List<Entry>? = null
            var isFromShoppingCart: Boolean? = null
            // Bit 0 marks catalogItemId, bit 1 marks selectedEntries and bit 2 marks
            // isFromShoppingCart. For example, input holding only elements 0 and 2 ends with 0b101
            // and fails the selectedEntries check.
            var bitMask: Int = 0
            var shouldRead = true
            while (shouldRead) {
                // Any index other than 0 to 2 or the two stop codes ends decoding with
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    // The decoder provides all elements in declaration order
                    -2 -> {
                        catalogItemId = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                        selectedEntries = if (bitMask.and(0b10) != 0)
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer), selectedEntries!!)
                        else
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer))
                        bitMask = bitMask or 0b10
                        isFromShoppingCart = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 0b100
                        // This branch has read every element itself, so the loop stops without
                        // waiting for DECODE_DONE.
                        shouldRead = false
                    }
                    CompositeDecoder.DECODE_DONE -> shouldRead = false
                    0 -> {
                        catalogItemId = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        // If the list was already read, the earlier list is passed to the decoder
                        // as the previous value instead of decoding a fresh list.
                        selectedEntries = if (bitMask.and(0b10) != 0)
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer), selectedEntries!!)
                        else
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer))
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        isFromShoppingCart = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The presence checks run after endStructure, so a missing element is reported only
            // once the structure has been fully consumed.
            endStructure(descriptor)
            if (bitMask.and(0b1) == 0) throw MissingFieldException("catalogItemId")
            if (bitMask.and(0b10) == 0) throw MissingFieldException("selectedEntries")
            if (bitMask.and(0b100) == 0) throw MissingFieldException("isFromShoppingCart")
            CatalogItemDetailsArgs(catalogItemId!!, selectedEntries!!, isFromShoppingCart!!)
        }
    }

    override fun serialize(encoder: Encoder, obj: CatalogItemDetailsArgs) {
        encoder.beginStructure(descriptor).run {
            CatalogItemDetailsArgs.writeSelf(obj, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * The order follows the element indices: string, then list of Entry, then boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            ArrayListSerializer(EntrySerializer),
            BooleanSerializer
        )
    }
}
