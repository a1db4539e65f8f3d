/*
 * Returns false only when pickup is chosen but no pickup shop is selected.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType

internal class PickupSelectedCheck(private val owner: OrderBlocksState) : (() -> Boolean) {

    override fun invoke(): Boolean =
        !(owner.receivingType == DeliveryType.PICKUP && owner.selectedPickupShop == null)
}
