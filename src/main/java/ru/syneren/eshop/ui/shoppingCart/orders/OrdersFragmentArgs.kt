/*
 * Holds the arguments for the orders screen. It has no fields, and its only job is to pass
 * OrdersFragmentFactory to FragmentHost so the host can build the fragment. Both constructors do
 * the same thing. writeSelf encodes nothing, and serializer() returns the hand-written serializer,
 * so the args always round-trip as an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.shoppingCart.orders

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import ru.syneren.eshop.ui.FragmentHost

class OrdersFragmentArgs : FragmentHost<OrdersFragment> {

    constructor() : super(OrdersFragmentFactory)

    // Called by the serializer; passes the fragment factory to the host
    constructor(seen: Int, marker: SerializationConstructorMarker?) : super(OrdersFragmentFactory)

    companion object {
        @JvmStatic
        fun writeSelf(self: OrdersFragmentArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        }

        fun serializer(): KSerializer<OrdersFragmentArgs> {
            return OrdersFragmentArgsSerializer
        }
    }
}
