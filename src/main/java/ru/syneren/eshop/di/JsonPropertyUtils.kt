package ru.syneren.eshop.di

import app.api.client.generated.models.Property
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral

fun List<Property>.property(key: String): JsonElement? =
    firstOrNull { it.key == key }?.value?.first()

fun List<Property>.propertyBoolean(key: String): Boolean? =
    property(key)
        ?.let { kotlinx.serialization.json.m.a(it) }
        ?.toBoolean()

fun List<Property>.propertyInt(key: String): Int? =
    property(key)
        ?.let { kotlinx.serialization.json.m.a(it) }
        ?.toIntOrNull()

fun List<Property>.propertyListString(key: String): List<String>? =
    firstOrNull { it.key == key }
        ?.value
        ?.map { kotlinx.serialization.json.m.a(it) }

fun List<Property>.propertyLong(key: String): Long? =
    property(key)
        ?.let { kotlinx.serialization.json.m.a(it) }
        ?.toLongOrNull()

fun List<Property>.propertyString(key: String): String? =
    property(key)
        ?.let { kotlinx.serialization.json.m.a(it) }

// True when the element itself is "true" or its entry under [key] is "true".
fun JsonElement.booleanFromExtra(key: String): Boolean {
    if (toString() == "true") return true
    return try {
        val value: JsonElement? = b()[key] as JsonElement?
        when (value) {
            is JsonLiteral -> value.f() == "true"
            else -> value.toString() == "true"
        }
    } catch (ignore: Throwable) {
        false
    }
}

fun List<Boolean>.mapToRaw(): List<kotlinx.serialization.json.f0> {
    return map { kotlinx.serialization.json.m.a(it) }
}
