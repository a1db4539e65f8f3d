/*
 * Bound property reference to OrderBlocksState.selectedDeliveryTime. Code that expects a
 * KProperty0 can read the current value through it. name, signature and owner describe the
 * property for reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import ru.syneren.eshop.checkout.ReceivingTime
import kotlin.jvm.internal.Reflection

internal class SelectedDeliveryTimeRef(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override val name: String get() = "selectedDeliveryTime"
    override fun getSignature() = "getSelectedDeliveryTime()Lru/syneren/eshop/entity/shoppingCart/ReceivingTime;"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    /**
     * Delegates to getSelectedDeliveryTime on the bound state and returns null when no time is
     * selected.
     */
    override fun get(): ReceivingTime? = (receiver as OrderBlocksState).getSelectedDeliveryTime()
}
