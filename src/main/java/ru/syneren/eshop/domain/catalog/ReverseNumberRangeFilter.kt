package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class ReverseNumberRangeFilter(
    private val parent: RemainsQueryBuilder
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "properties.value.number"
        intListValue = listOf(
            parent.outer.outer.numberValue,
            0
        )
    }
}
