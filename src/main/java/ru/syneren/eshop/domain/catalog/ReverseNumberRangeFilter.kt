/*
 * Mirror of NumberRangeFilter: it sets properties.value.number to a two-value list with the
 * parent's index first and 0 second.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class ReverseNumberRangeFilter(
    private val parent: PropertySortBuilder
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "properties.value.number"
        intListValue = listOf(
            parent.index,
            0
        )
    }
}
