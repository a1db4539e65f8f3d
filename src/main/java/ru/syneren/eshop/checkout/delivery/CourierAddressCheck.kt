/*
 * Checkout condition over OrderBlocksState that can be called as a function returning Boolean.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType

internal class CourierAddressCheck(private val owner: OrderBlocksState) : () -> Boolean {

    /**
     * Fails only for courier delivery with no delivery city selected; every other receiving type
     * passes.
     */
    override fun invoke(): Boolean =
        owner.getReceivingType() != DeliveryType.COURIER_DELIVERY || owner.getSelectedDeliveryCity() != null

}
