/*
 * Presents the userName property of the OrderBlocksState given at construction as a bound property
 * reference. Each get reads the value afresh from that receiver.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.userName
private class UserNameReference(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).userName

	override val name: String get() = "userName"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getUserName()Ljava/lang/String;"
}
