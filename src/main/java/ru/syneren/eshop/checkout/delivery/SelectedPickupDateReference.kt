/*
 * Exposes selectedPickupDate of the OrderBlocksState passed in as a zero-argument property
 * reference. Every get returns the receiver's current value, and name, owner and signature give
 * reflection its metadata.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.selectedPickupDate
private class SelectedPickupDateReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).selectedPickupDate

	override val name: String get() = "selectedPickupDate"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getSelectedPickupDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;"
}
