/*
 * Sealed base for filter values that render themselves as a JsonElement; subclasses share one
 * default-configured Json.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

sealed class PropertyValue {
    abstract fun toJson(): JsonElement

    companion object {
        private val DEFAULT_JSON = Json { }

        val json: Json
            get() = DEFAULT_JSON
    }
}
