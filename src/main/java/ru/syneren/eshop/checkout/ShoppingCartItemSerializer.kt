/*
 * Converts CartItem to and from a kotlinx.serialization structure with two required elements, the
 * catalog item at index 0 and the quantity at index 1. Deserialize uses the same bitmask scheme as
 * OrderFieldsSerializer, reading elements in decoder order and rejecting input that lacks either
 * one. Serialize always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.CatalogItemWithRemainsSerializer

object ShoppingCartItemSerializer: GeneratedSerializer<CartItem> {
    /**
     * The count 2 must match the two addElement calls, and false makes both elements required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.ShoppingCart.Item", this, 2).apply {
        addElement("catalogItem", false)
        addElement("quantity", false)
    }

    /**
     * Position 0 serves catalogItem and position 1 serves quantity, matching the indices used in
     * deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CatalogItemWithRemainsSerializer, FloatSerializer)
    }

    override fun deserialize(decoder: Decoder): CartItem = decoder.decodeStructure(descriptor) {
        // Bit 0 marks catalogItem as read and bit 1 marks quantity, so an input with both elements
        // ends with seen equal to 3.
        var seen = 0
        var catalogItem: CatalogItemWithRemains? = null
        // The 0f value is only a starting value, because the required check replaces it with a
        // decoded quantity or throws.
        var quantity: Float = 0f

        fun readElement(index: Int) {
            when (index) {
                // An element read a second time updates the value read before
                0 -> catalogItem = if (seen and 1 != 0) updateSerializableElement(descriptor, index, CatalogItemWithRemainsSerializer, catalogItem!!)
                else decodeSerializableElement(descriptor, index, CatalogItemWithRemainsSerializer)
                // A repeated quantity overwrites the earlier value.
                1 -> quantity = decodeFloatElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // The bit is set only after a successful read, and any index other than 0 or 1 throws
            // before reaching this line.
            seen = seen or (1 shl index)
        }

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                // The format gives all elements in their order
                CompositeDecoder.READ_ALL -> {
                    for (index in 0 until descriptor.elementsCount) readElement(index)
                    break@loop
                }
                else -> readElement(i)
            }
        }

        // Every element is required
        for (index in 0 until descriptor.elementsCount) {
            // If the input has only quantity, seen is 2, bit 0 is clear and MissingFieldException
            // names catalogItem.
            if (seen and (1 shl index) == 0) throw MissingFieldException(descriptor.getElementName(index))
        }
        // The !! cannot fail, because the check above confirmed that bit 0 was set by a non-null
        // decode.
        CartItem(catalogItem = catalogItem!!, quantity = quantity)
    }

    override fun serialize(encoder: Encoder, value: CartItem) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer, value.catalogItem)
        encodeFloatElement(descriptor, 1, value.quantity)
    }

}
