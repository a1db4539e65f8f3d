/*
 * Bound reference to the comment property of one OrderBlocksState. Its name, owner and JVM getter
 * signature describe it, and get() reads the value live.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class CommentProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).comment
    override val name: String get() = "comment"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getComment()Ljava/lang/String;"
}
