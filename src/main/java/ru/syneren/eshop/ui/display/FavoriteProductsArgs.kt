/*
 * Describes the favorites screen's arguments. FragmentHost gets a factory that builds a
 * FavoriteProductsFragment, and the companion hands out FavoriteProductsArgsSerializer.
 */
package ru.syneren.eshop.ui.display

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.syneren.eshop.ui.FragmentHost

class FavoriteProductsArgs : FragmentHost<FavoriteProductsFragment>({
    FavoriteProductsFragment()
}) {
    companion object {
        /**
         * Returns the serializer object, which calls writeSelf when it encodes.
         */
        fun serializer(): KSerializer<FavoriteProductsArgs> = FavoriteProductsArgsSerializer

        // у аргументов нет полей для записи
        @JvmStatic
        fun writeSelf(self: FavoriteProductsArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
