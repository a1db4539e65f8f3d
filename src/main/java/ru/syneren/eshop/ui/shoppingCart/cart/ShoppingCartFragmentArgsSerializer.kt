package ru.syneren.eshop.ui.shoppingCart.cart

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl

object ShoppingCartFragmentArgsSerializer : GeneratedSerializer<ShoppingCartFragmentArgs> {
    override fun deserialize(decoder: Decoder): ShoppingCartFragmentArgs {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        loop@ while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -2 -> {
                }
                -1 -> {
                }
                else -> throw UnknownFieldException(index)
            }
            break@loop
        }

        input.endStructure(desc)
        return ShoppingCartFragmentArgs(0, null)
    }

    override fun patch(decoder: Decoder, old: ShoppingCartFragmentArgs):
            ShoppingCartFragmentArgs =
        super.patch(decoder, old)

    override fun serialize(encoder: Encoder, obj: ShoppingCartFragmentArgs) {
        val desc = descriptor
        val output = encoder.beginStructure(desc, *emptyArray())
        ShoppingCartFragmentArgs.writeSelf(obj, output, desc)
        output.endStructure(desc)
    }

    override val descriptor: SerialDescriptor = SerialClassDescImpl(
        "ru.syneren.eshop.ui.shoppingCart.cart.ShoppingCartFragment.Args", this
    )
    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

}
