/*
 * Bound reference to the selectedDeliveryDate property of one OrderBlocksState: get reads the
 * value through the stored receiver, while name, owner and signature describe the property to
 * reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SelectedDeliveryDateProperty(receiver: OrderBlocksState): PropertyReference0(receiver) {

    override fun get(): Any? {
        // The receiver is the instance given to the constructor.
        return (this.receiver as OrderBlocksState).selectedDeliveryDate
    }

    override val name: String
        get() = "selectedDeliveryDate"

    override fun getOwner(): KDeclarationContainer {
        return OrderBlocksState::class
    }

    override fun getSignature(): String {
        return "getSelectedDeliveryDate()Lru/syneren/eshop/entity/shoppingCart/orderReceivingTime/ReceivingDate;"
    }
}
