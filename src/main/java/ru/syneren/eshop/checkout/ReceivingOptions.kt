package ru.syneren.eshop.checkout

import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopWithReceivingDates

/**
 * The cities and shops (with their receiving dates) of one way of receiving an order: pickup or courier delivery.
 */
data class ReceivingOptions(
    val cityList: List<City>,
    val shops: List<ShopWithReceivingDates>
) {
    /**
     * The same list as shops, under the name the callers use.
     */
    val shopsWithReceivingDates: List<ShopWithReceivingDates> get() = shops
}
