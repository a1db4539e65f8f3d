package ru.syneren.eshop.di

import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.serialization.json.JsonElement
import ru.syneren.summer.api.toRaw

fun buildProperty(configure: PropertyBuilder.() -> Unit): SearchFilter =
    PropertyBuilder().apply(configure).build()

// Matches a property by key and by value, optionally on a typed sub-field of the value.
fun createFilter(
    key: String,
    value: JsonElement,
    typePostfix: String = "",
    mode: LogicalOperator = LogicalOperator.AND
): SearchFilter {
    return SearchFilter(
        mode = mode,
        subFilter = listOf(
            SearchFilter(field = "properties.key", value = key.toRaw()),
            SearchFilter(
                field = "properties.value${if (typePostfix.isEmpty()) "" else ".$typePostfix"}",
                value = value
            )
        )
    )
}
