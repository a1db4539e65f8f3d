/*
 * Reads and writes OrderItem as a structure of twelve required elements, indexed in the order of
 * the descriptor's addElement calls. deserialize gathers each element into a local, marks it in a
 * bitmask, and builds the OrderItem only once every bit is set. serialize writes the same indices
 * in order. Element indices, the when branches and the childSerializers array must stay in step.
 * The suppression lets the file use library declarations that are otherwise not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout

import app.model.Measure
import app.model.MeasureSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderItemSerializer : GeneratedSerializer<OrderItem> {
    /**
     * The serial name is the fixed string passed here, and 12 is the element count; passing this
     * object lets the descriptor take each element's descriptor from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.OrderItem", this@OrderItemSerializer, 12) {
            init {
                // The false flag marks each element as non-optional, which matches the
                // missing-field check in deserialize.
                this.addElement("catalogItemId", false)
                this.addElement("description", false)
                this.addElement("id", false)
                this.addElement("image", false)
                this.addElement("measure", false)
                this.addElement("name", false)
                this.addElement("oldPrice", false)
                this.addElement("price", false)
                this.addElement("quantity", false)
                this.addElement("remoteId", false)
                this.addElement("shopId", false)
                this.addElement("unit", false)
            }
        }

    override fun deserialize(decoder: Decoder): OrderItem {
        val composite = decoder.beginStructure(descriptor)
        var catalogItemId: String? = null
        var description: String? = null
        var id: String? = null
        var image: String? = null
        var measure: Measure? = null
        var name: String? = null
        var oldPrice: Float? = null
        var price = 0f
        var quantity = 0f
        var remoteId: String? = null
        var shopId: String? = null
        var unit = 0f
        // Bit i is set once element i has been read, and twelve elements fit in an Int; reading
        // only price (index 7) leaves seen at 128.
        var seen = 0

        // Reads one element; an element met a second time updates the value read before
        fun readElement(index: Int) {
            // On a repeat, the nullable and Measure elements are decoded with the earlier value
            // passed in, while the plain string and float branches just overwrite it.
            val alreadySeen = seen and (1 shl index) != 0
            when (index) {
                0 -> catalogItemId = composite.decodeStringElement(descriptor, 0)
                1 -> description = composite.readNullable(1, StringSerializer, description, alreadySeen)
                2 -> id = composite.decodeStringElement(descriptor, 2)
                3 -> image = composite.readNullable(3, StringSerializer, image, alreadySeen)
                4 -> measure = if (alreadySeen)
                    // measure is non-null here because its bit is only set after a non-null
                    // decode.
                    composite.updateSerializableElement(descriptor, 4, MeasureSerializer, measure!!)
                else
                    composite.decodeSerializableElement(descriptor, 4, MeasureSerializer)
                5 -> name = composite.readNullable(5, StringSerializer, name, alreadySeen)
                6 -> oldPrice = composite.readNullable(6, FloatSerializer, oldPrice, alreadySeen)
                7 -> price = composite.decodeFloatElement(descriptor, 7)
                8 -> quantity = composite.decodeFloatElement(descriptor, 8)
                9 -> remoteId = composite.readNullable(9, StringSerializer, remoteId, alreadySeen)
                10 -> shopId = composite.readNullable(10, StringSerializer, shopId, alreadySeen)
                11 -> unit = composite.decodeFloatElement(descriptor, 11)
                else -> throw UnknownFieldException(index)
            }
            // The bit is set only after a successful read, so an unknown index throws before
            // anything is marked.
            seen = seen or (1 shl index)
        }

        // Each index is handled as the decoder reports it, whatever the order, and READ_DONE ends
        // the structure.
        loop@ while (true) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                // The format gives every element in order without indices
                CompositeDecoder.READ_ALL -> {
                    // Indices 0 to 11 are read in descriptor order, after which no more indices
                    // are requested.
                    for (index in 0 until descriptor.elementsCount) readElement(index)
                    break@loop
                }
                CompositeDecoder.READ_DONE -> break@loop
                else -> readElement(element)
            }
        }
        // The structure is closed before validation, so a missing field is reported only after the
        // input has been consumed.
        composite.endStructure(descriptor)
        // Every element is required
        for (index in 0 until descriptor.elementsCount) {
            // If unit (index 11) was never read, bit 2048 is clear and the exception names unit.
            if (seen and (1 shl index) == 0) throw MissingFieldException(descriptor.getElementName(index))
        }
        // The !! assertions cannot fail here, because each of those elements was decoded as
        // non-null and its bit is set.
        return OrderItem(
            catalogItemId = catalogItemId!!,
            description = description,
            id = id!!,
            image = image,
            measure = measure!!,
            name = name,
            oldPrice = oldPrice,
            price = price,
            quantity = quantity,
            remoteId = remoteId,
            shopId = shopId,
            unit = unit
        )
    }

    /**
     * Wraps the serializer to accept null, then decodes fresh on a first occurrence or passes the
     * earlier value on a repeat.
     */
    private fun <T : Any> CompositeDecoder.readNullable(
        index: Int,
        serializer: KSerializer<T>,
        old: T?,
        alreadySeen: Boolean
    ): T? {
        val loader = makeNullable(serializer)
        return if (alreadySeen) updateNullableSerializableElement(descriptor, index, loader, old)
        else decodeNullableSerializableElement(descriptor, index, loader)
    }

    /**
     * Writes all twelve elements in index order; the nullable fields go through the nullable
     * encoder, and the strings, floats and measure use direct encoders.
     */
    override fun serialize(encoder: Encoder, obj: OrderItem) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(this.descriptor, 0, obj.catalogItemId)
        composite.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer, obj.description)
        composite.encodeStringElement(this.descriptor, 2, obj.id)
        composite.encodeNullableSerializableElement(this.descriptor, 3, StringSerializer, obj.image)
        composite.encodeSerializableElement(
            this.descriptor,
            4,
            MeasureSerializer,
            obj.measure
        )
        composite.encodeNullableSerializableElement(this.descriptor, 5, StringSerializer, obj.name)
        composite.encodeNullableSerializableElement(this.descriptor, 6, FloatSerializer, obj.oldPrice)
        composite.encodeFloatElement(this.descriptor, 7, obj.price)
        composite.encodeFloatElement(this.descriptor, 8, obj.quantity)
        composite.encodeNullableSerializableElement(this.descriptor, 9, StringSerializer, obj.remoteId)
        composite.encodeNullableSerializableElement(this.descriptor, 10, StringSerializer, obj.shopId)
        composite.encodeFloatElement(this.descriptor, 11, obj.unit)
        composite.endStructure(this.descriptor)
    }

    /**
     * Entries follow element index order and the nullability of each OrderItem field; the
     * descriptor reads element descriptors from here, so this order must match addElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        makeNullable(StringSerializer),
        StringSerializer,
        makeNullable(StringSerializer),
        MeasureSerializer,
        makeNullable(StringSerializer),
        makeNullable(FloatSerializer),
        FloatSerializer,
        FloatSerializer,
        makeNullable(StringSerializer),
        makeNullable(StringSerializer),
        FloatSerializer
    )
}
