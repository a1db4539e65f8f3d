package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.list
import kotlinx.serialization.serializer

class StringListValue(private val value: List<String>) : PropertyValue() {
    override fun toString(): String {
        return json.stringify(
            String.serializer().list, value
        )
    }

    override fun toJson(): JsonArray {
        return JsonArray(value.map { JsonLiteral(it) })
    }
}
