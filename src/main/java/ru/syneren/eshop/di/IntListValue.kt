package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.list
import kotlinx.serialization.serializer

class IntListValue(private val value: List<Int>) : PropertyValue() {
    override fun toString(): String {
        return json.stringify(
            Int.serializer().list, value
        )
    }

    override fun toJson(): JsonArray {
        return JsonArray(value.map { JsonLiteral(it.toInt()) })
    }
}
