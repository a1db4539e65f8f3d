/*
 * Bound reference to OrderBlocksState.selectedPickupDate: each get reads the value afresh from the
 * captured receiver, and the name, owner class and JVM getter signature identify the property to
 * Kotlin reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SelectedPickupDateProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as OrderBlocksState).selectedPickupDate
    }

    override val name: String
        get() = "selectedPickupDate"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

    override fun getSignature(): String =
        "getSelectedPickupDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;"
}
