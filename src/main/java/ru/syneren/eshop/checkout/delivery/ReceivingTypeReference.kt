/*
 * Bound, reflectable reference to the receivingType property of one OrderBlocksState. get reads
 * the live value from the stored receiver on each call.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.receivingType
private class ReceivingTypeReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).receivingType

	override val name: String get() = "receivingType"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getReceivingType()Lru/syneren/eshop/entity/shoppingCart/ReceivingType;"
}
