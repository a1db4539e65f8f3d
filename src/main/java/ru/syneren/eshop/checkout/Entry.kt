/*
 * Immutable pair of a city list and a shop-with-receiving-dates list, compared and copied by
 * value.
 */
package ru.syneren.eshop.checkout

import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopWithReceivingDates

data class Entry(
	val cities: List<City>,
	val shopsWithReceivingDates: List<ShopWithReceivingDates>
)
