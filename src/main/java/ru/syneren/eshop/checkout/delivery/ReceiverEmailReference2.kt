/*
 * Wraps one OrderBlocksState as a bound property reference to receiverEmail. Code that takes the
 * reference can read the current value and get its name, owner class and getter signature.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to OrderBlocksState.receiverEmail
private class ReceiverEmailReference2(owner: OrderBlocksState) : PropertyReference0(owner) {
	override fun get(): Any? = (boundReceiver as OrderBlocksState).receiverEmail

	override val name: String get() = "receiverEmail"

	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

	override fun getSignature(): String= "getReceiverEmail()Ljava/lang/String;"
}
