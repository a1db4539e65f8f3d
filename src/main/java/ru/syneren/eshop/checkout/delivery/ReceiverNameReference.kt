/*
 * Property reference bound to one OrderBlocksState: get returns its receiverName, and name, owner
 * and signature describe that property to Kotlin reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ReceiverNameReference(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as OrderBlocksState).receiverName
    }

    override val name: String
        get() = "receiverName"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    }

    override fun getSignature(): String {
        // JVM getter descriptor: no parameters, String result.
        return "getReceiverName()Ljava/lang/String;"
    }
}
