/*
 * Bound property reference to OrderBlocksState.userPhone with the same name and signature as
 * UserPhoneRef.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection

internal class UserPhoneProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override val name: String get() = "userPhone"
    override fun getSignature() = "getUserPhone()Ljava/lang/String;"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    /**
     * Reads through the userPhone property syntax, while UserPhoneRef calls getUserPhone()
     * directly.
     */
    override fun get(): String = (receiver as OrderBlocksState).userPhone
}
