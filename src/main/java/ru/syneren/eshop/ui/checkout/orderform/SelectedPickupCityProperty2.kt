/*
 * Acts as the selectedPickupCity property by delegating KProperty1 to its reference, also exposed
 * as instance.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object SelectedPickupCityProperty2 : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::selectedPickupCity {
    val instance = OrderBlocksState::selectedPickupCity
}
