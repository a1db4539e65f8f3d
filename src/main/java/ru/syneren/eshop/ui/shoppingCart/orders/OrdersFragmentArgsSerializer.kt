/*
 * Serializes OrdersFragmentArgs as a structure with no elements. The descriptor declares zero
 * elements, childSerializers is empty to match, and serialize writes only the begin and end of the
 * structure. deserialize accepts nothing but the end of that structure and then builds new args
 * through the serializer constructor, so no data survives the round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.shoppingCart.orders

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializer(forClass = OrdersFragmentArgs::class) object OrdersFragmentArgsSerializer : GeneratedSerializer<OrdersFragmentArgs> {
    /**
     * The zero here is the element count, so every element index the decoder reports counts as
     * unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.shoppingCart.orders.OrdersFragment.Args", this, 0).apply {
    }
    override fun deserialize(decoder: Decoder): OrdersFragmentArgs {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Reads just one index: an empty input ends at once, while any field present, for example
        // index 0, raises UnknownFieldException before endStructure is reached.
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            -2, CompositeDecoder.DECODE_DONE -> Unit
            else -> throw UnknownFieldException(index)
        }
        compositeDecoder.endStructure(descriptor)
        // Nothing was read, so fixed constructor values build the object, and the constructor just
        // passes the factory to the host.
        return OrdersFragmentArgs(0, null)
    }

    override fun serialize(encoder: Encoder, obj: OrdersFragmentArgs) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes nothing between begin and end because writeSelf is empty.
        OrdersFragmentArgs.writeSelf(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
