/*
 * Extension helpers wrapping strings, and lists of strings, ints or longs, as kotlinx JSON
 * primitives or arrays.
 */
package ru.syneren.summer.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

fun String.toRaw() = JsonPrimitive(this)

fun List<String>.toRaw() = JsonArray(map { JsonPrimitive(it) })

fun List<Int>.toRawInt() = JsonArray(map { JsonPrimitive(it) })

fun List<Long>.toRawLong() = JsonArray(map { JsonPrimitive(it) })

/**
 * Returns a plain list of primitives, not a JsonArray.
 */
fun List<String>.mapToRaw() = map { JsonPrimitive(it) }
