/*
 * Property reference bound to one OrderBlocksState: get returns that state's deliveryAddress,
 * while name, owner and signature describe the property to Kotlin reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DeliveryAddressReference(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as OrderBlocksState).deliveryAddress
    }

    override val name: String
        get() = "deliveryAddress"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    }

    override fun getSignature(): String {
        // JVM getter descriptor: no parameters, String result.
        return "getDeliveryAddress()Ljava/lang/String;"
    }
}
