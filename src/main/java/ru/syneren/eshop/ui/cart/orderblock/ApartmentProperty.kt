package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty0
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

/**
 * Номер квартиры
 */
class ApartmentProperty(
    state: OrderBlocksState
) : KProperty0<String> by state::apartment
