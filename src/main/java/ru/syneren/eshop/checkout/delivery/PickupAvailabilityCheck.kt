/*
 * Checkout condition over OrderBlocksState that can be called as a function returning Boolean.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType

internal class PickupAvailabilityCheck(private val owner: OrderBlocksState) : () -> Boolean {

    /**
     * Fails only for pickup with no pickup city selected; every other receiving type passes.
     */
    override fun invoke(): Boolean = owner.getReceivingType() != DeliveryType.PICKUP || owner.getSelectedPickupCity() != null

}
