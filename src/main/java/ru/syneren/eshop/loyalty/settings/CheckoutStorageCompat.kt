package ru.syneren.eshop.loyalty.settings

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import app.logging.LogCollector

// CheckoutStorage calls Json's parse and stringify, and its logger's exception call, by their obfuscated name `a`.

internal fun <T> Json.a(deserializer: DeserializationStrategy<T>, string: String): T = decodeFromString(deserializer, string)

/**
 * The two a() overloads differ by parameter types: a(deserializer, string) decodes, and
 * a(serializer, value) encodes.
 */
internal fun <T> Json.a(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

internal fun LogCollector.a(e: Throwable) = logException(e)
