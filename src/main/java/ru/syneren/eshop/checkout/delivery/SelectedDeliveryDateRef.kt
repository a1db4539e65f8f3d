/*
 * Bound property reference to OrderBlocksState.selectedDeliveryDate. Code that expects a
 * KProperty0 can read the current value through it. name, signature and owner describe the
 * property for reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection

internal class SelectedDeliveryDateRef(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override val name: String get() = "selectedDeliveryDate"
    override fun getSignature() = "getSelectedDeliveryDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    /**
     * The value is typed Any? here, so callers must cast it before use.
     */
    override fun get(): Any? = (receiver as OrderBlocksState).getSelectedDeliveryDate()
}
