/*
 * Contract for narrowing a list of City values to those matching a text query.
 */
package ru.syneren.eshop.citysearch

import ru.syneren.eshop.favorites.switchmaps.City

interface CitiesSearchEngine {

    fun filterCities(q: String, cities: List<City>): List<City>

}
