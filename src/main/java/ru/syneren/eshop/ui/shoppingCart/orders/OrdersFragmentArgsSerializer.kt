package ru.syneren.eshop.ui.shoppingCart.orders

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.p0.h0

@Serializer(forClass = OrdersFragmentArgs::class) object OrdersFragmentArgsSerializer : GeneratedSerializer<OrdersFragmentArgs> {
    override val descriptor: SerialDescriptor = h0("ru.syneren.eshop.ui.shoppingCart.orders.OrdersFragment.Args", this).apply {
    }
    override fun deserialize(decoder: Decoder): OrdersFragmentArgs {
        val compositeDecoder = decoder.beginStructure(descriptor)
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            CompositeDecoder.READ_ALL, CompositeDecoder.READ_DONE -> Unit
            else -> throw UnknownFieldException(index)
        }
        compositeDecoder.endStructure(descriptor)
        return OrdersFragmentArgs(0, null)
    }

    override fun serialize(encoder: Encoder, obj: OrdersFragmentArgs) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        OrdersFragmentArgs.writeSelf(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
