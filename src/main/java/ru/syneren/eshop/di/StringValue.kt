/*
 * Wraps one string; toString returns it raw, toJson as a JSON string.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonPrimitive

class StringValue(private val value: String) : PropertyValue() {
    override fun toString(): String = value
    override fun toJson(): JsonPrimitive = JsonPrimitive(value)
}
