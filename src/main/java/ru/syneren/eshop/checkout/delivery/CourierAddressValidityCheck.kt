/*
 * Zero-argument Boolean check that passes unless the receiving type is COURIER_DELIVERY, delivery
 * dates are offered (non-null) and no delivery date is selected yet.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.syneren.eshop.checkout.DeliveryType

internal class CourierAddressValidityCheck(private val state: OrderBlocksState) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.receivingType != DeliveryType.COURIER_DELIVERY || state.deliveryDates == null || state.selectedDeliveryDate != null
    }
}
