/*
 * Pairs a list of shop aggregates with a list of cities.
 */
package ru.syneren.eshop.favorites.switchmaps

data class ShopsWithCities(
    val shopAggregates: List<ShopAggregate>,
    val cities: List<City>
)
