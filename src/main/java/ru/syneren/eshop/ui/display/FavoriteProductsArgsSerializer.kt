/*
 * Encodes and decodes FavoriteProductsArgs as an empty structure. serialize opens a structure,
 * lets writeSelf add nothing and closes it. deserialize reads until the decoder reports the end,
 * then builds a fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.display

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FavoriteProductsArgsSerializer : GeneratedSerializer<FavoriteProductsArgs> {
    /**
     * No elements are declared, so the serial name is the only thing that identifies this
     * structure.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.catalog.favorites.FavoriteProductsFragment.Args", FavoriteProductsArgsSerializer, 0)

    override fun deserialize(decoder: Decoder): FavoriteProductsArgs {
        val desc = descriptor
        fun decodeLoop(): FavoriteProductsArgs {
            val dec = decoder.beginStructure(desc)
            loop@ while(true) {
                when(val i = dec.decodeElementIndex(desc)) {
                    -2, CompositeDecoder.DECODE_DONE -> break@loop
                    CompositeDecoder.UNKNOWN_NAME -> {
                        throw UnknownFieldException(i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(desc)
            // Nothing is read from the input, so every decoded value is a new default instance.
            return FavoriteProductsArgs()
        }
        return decodeLoop()
    }

    override fun serialize(encoder: Encoder, value: FavoriteProductsArgs) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        FavoriteProductsArgs.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
