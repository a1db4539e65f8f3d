/*
 * Orders RemainsInCity by city name with compareValues, which puts a null name before any non-null
 * name.
 */
package ru.syneren.eshop.ui.catalog.remains.adapters

import ru.syneren.eshop.catalog.model.RemainsInCity

class CityComparator : Comparator<RemainsInCity> {
    override fun compare(lhs: RemainsInCity, rhs: RemainsInCity): Int =
        compareValues(lhs.city.name, rhs.city.name)
}
