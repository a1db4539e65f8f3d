package ru.syneren.eshop.di

import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.serialization.json.JsonElement
import ru.syneren.summer.api.toRaw

/**
 * Applies configure to a fresh builder, so no state is carried between calls.
 */
fun buildProperty(configure: PropertyBuilder.() -> Unit): SearchFilter =
    PropertyBuilder().apply(configure).build()

// Matches a property by key and by value, optionally on a typed sub-field of the value.
fun createFilter(
    key: String,
    value: JsonElement,
    typePostfix: String = "",
    mode: LogicalOperator = LogicalOperator.AND
): SearchFilter {
    // The key and value sub-filters are combined by mode, which is AND unless given. For example,
    // typePostfix "number" matches on "properties.value.number", and an empty one matches on
    // "properties.value".
    return SearchFilter(
        mode = mode,
        subFilter = mutableListOf(
            SearchFilter(field = "properties.key", value = key.toRaw()),
            SearchFilter(
                field = "properties.value${if (typePostfix.isEmpty()) "" else ".$typePostfix"}",
                value = value
            )
        )
    )
}

/** The filters of catalog and infosystem requests, under the names the domain calls them by */
object FilterFactory {

    /** A property filter; [compareOperator] names the typed sub-field of the value compared (e.g. "number") */
    fun createFilter(key: String, value: JsonElement, compareOperator: String = ""): SearchFilter =
        ru.syneren.eshop.di.createFilter(key, value, compareOperator)

    /** Items whose id is one of [ids] */
    fun idFilter(ids: List<String>): SearchFilter = SearchFilter(field = "id", value = ids.toRaw())
}
