package ru.syneren.eshop.ui.shoppingCart.orders

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of [OrdersFragmentArgs] (the arguments have no fields), in the place of
 * OrdersFragmentArgsSerializer.kt, which the build leaves out.
 */
object OrdersArgsSerializer : KSerializer<OrdersFragmentArgs> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.syneren.eshop.ui.shoppingCart.orders.OrdersFragment.Args")

    override fun deserialize(decoder: Decoder): OrdersFragmentArgs = decoder.decodeStructure(descriptor) {
        when (val index = decodeElementIndex(descriptor)) {
            -2, CompositeDecoder.DECODE_DONE -> Unit
            else -> throw SerializationException("Unknown element index $index")
        }
        OrdersFragmentArgs(0, null)
    }

    override fun serialize(encoder: Encoder, value: OrdersFragmentArgs) = encoder.encodeStructure(descriptor) {
        OrdersFragmentArgs.writeSelf(value, this, descriptor)
    }
}
