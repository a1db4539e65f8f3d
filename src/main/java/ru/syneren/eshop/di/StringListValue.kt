/*
 * Wraps a list of strings as a PropertyValue, as a JSON array element or its JSON text.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive

class StringListValue(private val value: List<String>) : PropertyValue() {
    /**
     * Encoding quotes and escapes each item, so the list a, b becomes the text ["a","b"].
     */
    override fun toString(): String {
        return json.encodeToString(
            ListSerializer(String.serializer()), value
        )
    }

    override fun toJson(): JsonArray {
        return JsonArray(value.map { JsonPrimitive(it) })
    }
}
