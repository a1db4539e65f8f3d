/*
 * Reads and writes OrderCreationArgs as a structure with one element, products, which is a list of
 * cart items encoded with ShoppingCartItemSerializer. Deserializing loops over element indexes and
 * records each element it reads in the seen1 bit mask. It then hands that mask to the args'
 * serialization constructor, which throws if products was never read. Serializing opens a
 * structure, lets OrderCreationArgs.writeSelf write the element, then closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.orderCreation

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCartItemSerializer

object ArgsSerializer : GeneratedSerializer<OrderCreationArgs> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.shoppingCart.orderCreation.OrderCreationFragment.Args",
        this, 1
    ).apply {
        // Element 0 is registered as required (isOptional false); a missing value is reported by
        // the seen1 check in the args constructor.
        addElement("products", false)
    }
    override fun deserialize(decoder: Decoder): OrderCreationArgs {
        val dec = decoder.beginStructure(descriptor)
        var products: List<CartItem>? = null
        var seen1 = 0
        // READ_ALL: the single element follows without further index lookups
        var readAll = false
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                CompositeDecoder.DECODE_DONE -> break@loop
                // Index 0 falls through to read products; any other index raises
                // UnknownFieldException.
                0 -> Unit
                else -> throw UnknownFieldException(index)
            }
            val productsSerializer = ArrayListSerializer(ShoppingCartItemSerializer)
            // If products was already read, the repeated element is decoded as an update of the
            // earlier list; otherwise a fresh list is read.
            products = if ((seen1 and 1) != 0)
                dec.decodeSerializableElement(descriptor, 0, productsSerializer, products!!)
            else
                dec.decodeSerializableElement(descriptor, 0, productsSerializer)
            seen1 = seen1 or 1
            // In read-all mode the single element is read once and the loop ends without waiting
            // for DECODE_DONE.
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        // If the input had no products element (for example an empty object), seen1 stays 0 and
        // the constructor throws MissingFieldException("products").
        return OrderCreationArgs(seen1, products, null)
    }
    override fun serialize(encoder: Encoder, value: OrderCreationArgs) {
        val output = encoder.beginStructure(descriptor)
        OrderCreationArgs.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
    /**
     * Lists the element serializers in index order; the single entry is the one used for products.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ArrayListSerializer(
                ShoppingCartItemSerializer
            )
        )
    }
}
