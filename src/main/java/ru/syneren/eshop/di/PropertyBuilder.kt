/*
 * Accumulates the parts of one SearchFilter: a field key, a logical mode, child filters and a
 * typed value. Each value setter replaces the previous value with a different PropertyValue
 * subclass, so only the last one called reaches the filter.
 */
package ru.syneren.eshop.di

import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.serialization.json.JsonElement

class PropertyBuilder {
    private var key: String? = null
    private var mode: LogicalOperator? = null
    private var children: List<SearchFilter>? = null
    private var value: PropertyValue? = null

    fun setKey(key: String?) {
        this.key = key
    }

    fun setMode(mode: LogicalOperator?) {
        this.mode = mode
    }

    fun setStringValue(value: String) {
        this.value = StringValue(value)
    }

    fun setIntListValue(value: List<Int>) {
        this.value = IntListValue(value)
    }

    fun setStringListValue(value: List<String>) {
        this.value = StringListValue(value)
    }

    fun setChildren(children: List<SearchFilter>?) {
        this.children = children
    }

    fun setJsonValue(value: JsonElement) {
        this.value = JsonElementValue(value)
    }

    /**
     * Children are copied into a new mutable list; parts never set stay null in the filter.
     */
    fun build(): SearchFilter {
        return SearchFilter(
            field = this.key,
            mode = this.mode,
            subFilter = this.children?.toMutableList(),
            value = this.value?.toJson()
        )
    }
}
