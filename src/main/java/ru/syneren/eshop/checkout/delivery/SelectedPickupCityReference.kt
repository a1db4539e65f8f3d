/*
 * Binds a property reference to selectedPickupCity on a single OrderBlocksState. Each get reads
 * the value afresh through the receiver, and the class reports the property's name, declaring
 * class and getter signature.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.selectedPickupCity
private class SelectedPickupCityReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).selectedPickupCity

	override val name: String get() = "selectedPickupCity"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getSelectedPickupCity()Lru/syneren/eshop/entity/shops/City;"
}
