/*
 * Bound to one OrderBlocksState's selectedDeliveryCity, so get() reads that instance and may
 * return null.
 */
package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty0
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.favorites.switchmaps.City

class SelectedDeliveryCityProperty2(
    state: OrderBlocksState
) : KProperty0<City?> by state::selectedDeliveryCity
