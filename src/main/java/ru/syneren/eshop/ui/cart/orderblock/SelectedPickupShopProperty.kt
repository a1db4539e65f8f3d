package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty0
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

/**
 * Магазин, выбранный как место самовывоза
 */
class SelectedPickupShopProperty(state: OrderBlocksState) : KProperty0<ShopWithRelations?> by state::selectedPickupShop
