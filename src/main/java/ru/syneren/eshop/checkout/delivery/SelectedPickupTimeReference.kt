/*
 * Gives a bound property reference to selectedPickupTime on one OrderBlocksState. get reads the
 * property from that receiver each time, and the overrides report its name, declaring class and
 * JVM getter signature.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.selectedPickupTime
private class SelectedPickupTimeReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).selectedPickupTime

	override val name: String get() = "selectedPickupTime"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getSelectedPickupTime()Lru/syneren/eshop/entity/shoppingCart/ReceivingTime;"
}
