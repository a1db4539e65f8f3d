/*
 * Presents selectedDeliveryTime of one OrderBlocksState as a bound property reference. get reads
 * the current value from the stored receiver, while name, owner and signature describe the
 * property for reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.selectedDeliveryTime
private class SelectedDeliveryTimeReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).selectedDeliveryTime

	override val name: String get() = "selectedDeliveryTime"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getSelectedDeliveryTime()Lru/syneren/eshop/entity/shoppingCart/ReceivingTime;"
}
