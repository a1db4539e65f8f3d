/*
 * Zero-argument Boolean check that fails only for PICKUP receiving when the selected pickup date
 * is a Day and no pickup time is chosen.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.receivingtime.Day

internal class PickupValidityCheck(private val state: OrderBlocksState) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.receivingType != DeliveryType.PICKUP || state.selectedPickupDate !is Day || state.selectedPickupTime != null
    }
}
