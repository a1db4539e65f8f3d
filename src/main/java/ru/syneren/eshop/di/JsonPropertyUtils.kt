/*
 * Reads typed values out of a list of Property entries by key: each reader takes the first entry
 * with that key, and the scalar readers use the first element of its value list and convert its
 * primitive content. JsonPropertyUtils exposes the same readers as members taking the list as a
 * parameter.
 */
package ru.syneren.eshop.di

import app.model.Property
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Gives null when no entry has the key, its value is null or its value list is empty; later
 * entries with the same key are ignored.
 */
fun List<Property>.property(key: String): JsonElement? =
    firstOrNull { it.key == key }?.value?.firstOrNull()

/**
 * toBoolean is true only for "true" in any case, so "yes" or "1" give false, not null; a
 * non-primitive element makes jsonPrimitive throw.
 */
fun List<Property>.propertyBoolean(key: String): Boolean? =
    property(key)
        ?.let { it.jsonPrimitive.content }
        ?.toBoolean()

/**
 * Content such as "abc" or "1.5" gives null rather than throwing.
 */
fun List<Property>.propertyInt(key: String): Int? =
    property(key)
        ?.let { it.jsonPrimitive.content }
        ?.toIntOrNull()

/**
 * Converts every element, and an empty value list gives an empty list, not null.
 */
fun List<Property>.propertyListString(key: String): List<String>? =
    firstOrNull { it.key == key }
        ?.value
        ?.map { it.jsonPrimitive.content }

fun List<Property>.propertyLong(key: String): Long? =
    property(key)
        ?.let { it.jsonPrimitive.content }
        ?.toLongOrNull()

fun List<Property>.propertyString(key: String): String? =
    property(key)
        ?.let { it.jsonPrimitive.content }

// True when the element itself is "true" or its entry under [key] is "true".
fun JsonElement.booleanFromExtra(key: String): Boolean {
    // Compares JSON text, so the literal true matches but the quoted string "true" does not.
    if (toString() == "true") return true
    // jsonObject throws for non-objects, which the catch turns into false; a missing key yields
    // null, whose text "null" gives false.
    return try {
        val value: JsonElement? = jsonObject[key]
        when (value) {
            is JsonPrimitive -> value.content == "true"
            else -> value.toString() == "true"
        }
    } catch (ignore: Throwable) {
        false
    }
}

fun List<Boolean>.mapToRaw(): List<JsonPrimitive> {
    return map { JsonPrimitive(it) }
}

/** The property readers above under the names the mappers call them by */
object JsonPropertyUtils {
    fun getStringProperty(properties: List<Property>, key: String): String? = properties.propertyString(key)
    fun getStringListProperty(properties: List<Property>, key: String): List<String>? = properties.propertyListString(key)
    fun getLongProperty(properties: List<Property>, key: String): Long? = properties.propertyLong(key)
    fun getIntProperty(properties: List<Property>, key: String): Int? = properties.propertyInt(key)
    fun getBooleanProperty(properties: List<Property>, key: String): Boolean? = properties.propertyBoolean(key)
}
