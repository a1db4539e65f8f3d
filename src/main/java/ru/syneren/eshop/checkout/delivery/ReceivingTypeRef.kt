/*
 * Bound property reference to OrderBlocksState.receivingType. Code that expects a KProperty0 can
 * read the current value through it. name, signature and owner describe the property for
 * reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import ru.syneren.eshop.checkout.DeliveryType

internal class ReceivingTypeRef(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override val name: String get() = "receivingType"
    override fun getSignature() = "getReceivingType()Lru/syneren/eshop/entity/shoppingCart/ReceivingType;"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    /**
     * The bound receiver is the OrderBlocksState given to the constructor, so this cast holds for
     * every instance.
     */
    override fun get(): DeliveryType = (receiver as OrderBlocksState).getReceivingType()
}
