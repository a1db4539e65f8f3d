/*
 * Zero-argument validity check, re-evaluated on each call. An empty or whitespace-only address
 * fails only when receivingType is COURIER_DELIVERY.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.Lambda
import ru.syneren.eshop.checkout.DeliveryType

internal class DeliveryAddressValidLambda(private val form: OrderBlocksState) : Lambda<Boolean>(0), () -> Boolean {
    // Only courier delivery needs an address
    override operator fun invoke(): Boolean =
        form.receivingType != DeliveryType.COURIER_DELIVERY || !form.deliveryAddress.isBlank()
}
