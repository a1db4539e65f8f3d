/*
 * Wraps a list of ints as a PropertyValue, giving a JSON array element and its JSON text.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive

class IntListValue(private val value: List<Int>) : PropertyValue() {
    /**
     * Encodes with the shared Json from PropertyValue, so [1, 2] becomes the text [1,2].
     */
    override fun toString(): String {
        return json.encodeToString(
            ListSerializer(Int.serializer()), value
        )
    }

    override fun toJson(): JsonArray {
        return JsonArray(value.map { JsonPrimitive(it.toInt()) })
    }
}
