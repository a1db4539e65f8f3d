package ru.syneren.eshop.di

import kotlinx.serialization.json.JsonLiteral

class StringValue(private val value: String) : PropertyValue() {
    override fun toString(): String = value
    override fun toJson(): JsonLiteral = JsonLiteral(value)
}
