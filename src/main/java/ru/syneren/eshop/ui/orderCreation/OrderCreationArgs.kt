/*
 * Holds the navigation arguments for the order creation screen: the cart items, plus
 * PresenterFactory, which is passed to FragmentHost to build the fragment. Its serializer comes
 * from ArgsCompanion, and writeSelf writes products as element 0 for ArgsSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.orderCreation

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCartItemSerializer
import ru.syneren.eshop.ui.FragmentHost

data class OrderCreationArgs(val products: List<CartItem>) :
    FragmentHost<OrderCreationFragment>(PresenterFactory) {

    // Used by ArgsSerializer; bit 0 of seen1 tells whether "products" was read
    constructor(seen1: Int, products: List<CartItem>?, serializationConstructorMarker: SerializationConstructorMarker?) :
        this(if ((seen1 and 1) == 0) throw MissingFieldException("products") else products!!)

    /**
     * The printed name is Args, so log output shows Args(products=...) rather than the class name.
     */
    override fun toString(): String = "Args(products=$products)"

    companion object : ArgsCompanion() {
        @JvmStatic
        fun writeSelf(self: OrderCreationArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // This must use index 0 and the same list serializer that ArgsSerializer reads with,
            // or encoded args will not decode back.
            output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(ShoppingCartItemSerializer), self.products)
        }
    }
}
