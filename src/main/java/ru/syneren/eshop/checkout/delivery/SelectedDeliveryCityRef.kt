/*
 * Bound property reference to OrderBlocksState.selectedDeliveryCity. Code that expects a
 * KProperty0 can read the current value through it. name, signature and owner describe the
 * property for reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import ru.syneren.eshop.favorites.switchmaps.City
import kotlin.jvm.internal.Reflection

internal class SelectedDeliveryCityRef(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override val name: String get() = "selectedDeliveryCity"
    override fun getSignature() = "getSelectedDeliveryCity()Lru/syneren/eshop/entity/shops/City;"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)
    /**
     * Returns null while no delivery city is selected, which CourierAddressCheck treats as a
     * failure.
     */
    override fun get(): City? = (receiver as OrderBlocksState).getSelectedDeliveryCity()
}
