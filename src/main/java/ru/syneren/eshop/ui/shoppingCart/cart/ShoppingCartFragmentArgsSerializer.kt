/*
 * Reads and writes ShoppingCartFragmentArgs as an empty structure whose descriptor declares zero
 * elements. Encoding opens the structure, delegates to writeSelf, which writes nothing, and closes
 * it. Decoding opens the structure, reads a single index, closes it, and builds the arguments
 * through the serializer-only constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.shoppingCart.cart

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShoppingCartFragmentArgsSerializer : GeneratedSerializer<ShoppingCartFragmentArgs> {
    override fun deserialize(decoder: Decoder): ShoppingCartFragmentArgs {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The loop body runs once: -1 or -2 falls through to the break, and any element index
        // throws UnknownFieldException because none are declared. Example: empty input yields -1,
        // then endStructure is called, then ShoppingCartFragmentArgs(0, null) is returned.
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

    override fun serialize(encoder: Encoder, obj: ShoppingCartFragmentArgs) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ShoppingCartFragmentArgs.writeSelf(obj, output, desc)
        output.endStructure(desc)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.syneren.eshop.ui.shoppingCart.cart.ShoppingCartFragment.Args", this, 0
    )
    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

}
