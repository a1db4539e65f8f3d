/*
 * Builds a number filter on properties.value.number whose two-value list is 0 followed by the
 * index of the grandparent PropertySortBuilder.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class NumberRangeFilter(
    private val parent: PropertyAndFilter
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "properties.value.number"
        intListValue = listOf(
            0,
            parent.parent.index
        )
    }
}
