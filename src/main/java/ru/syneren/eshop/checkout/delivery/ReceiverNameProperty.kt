/*
 * Reflective handle on receiverName, bound to one OrderBlocksState. get() reads the current value,
 * and the signature names the String-returning JVM getter.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ReceiverNameProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).receiverName
    override val name: String get() = "receiverName"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getReceiverName()Ljava/lang/String;"
}
