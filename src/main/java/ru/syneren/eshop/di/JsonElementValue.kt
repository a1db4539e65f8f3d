/*
 * Passes a ready JsonElement through unchanged; toString gives its JSON text.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonElement

class JsonElementValue(private val value: JsonElement) : PropertyValue() {
    override fun toJson(): JsonElement = value
    override fun toString(): String = value.toString()
}
