/*
 * Property reference bound to one OrderBlocksState: get returns its selectedDeliveryDate, which
 * may be null, and name, owner and signature describe that property to Kotlin reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SelectedDeliveryDateReference(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as OrderBlocksState).selectedDeliveryDate
    }

    override val name: String
        get() = "selectedDeliveryDate"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    }

    override fun getSignature(): String {
        // JVM getter descriptor: no parameters, ReceivingDate result.
        return "getSelectedDeliveryDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;"
    }
}
