/*
 * Property reference bound to one OrderBlocksState for userEmail. get() casts the receiver and
 * returns its current email string, read at call time.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class UserEmailProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).userEmail
    override val name: String get() = "userEmail"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getUserEmail()Ljava/lang/String;"
}
