/*
 * Field-less arguments for the cart screen, read and written by
 * ShoppingCartFragmentArgsSerializer. The suppressions let the file reference
 * kotlinx.serialization internals such as SerializationConstructorMarker. Of the two constructors,
 * only the no-argument one hands a fragment constructor to FragmentHost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.shoppingCart.cart

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import ru.syneren.eshop.ui.FragmentHost

class ShoppingCartFragmentArgs : FragmentHost<ShoppingCartFragment> {

    /**
     * Normal construction passes the ShoppingCartFragment constructor reference to FragmentHost.
     */
    constructor() : super(::ShoppingCartFragment)

    // Used by the serializer when the arguments are restored
    constructor(seen1: Int, serializationConstructorMarker: SerializationConstructorMarker?) : super()

    companion object {
        fun serializer(): KSerializer<ShoppingCartFragmentArgs> = ShoppingCartFragmentArgsSerializer

        // The arguments have no fields, so nothing is written
        @JvmStatic
        fun writeSelf(self: ShoppingCartFragmentArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }
    }
}
