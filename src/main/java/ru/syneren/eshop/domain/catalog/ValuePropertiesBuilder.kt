/*
 * Sets up a PropertyBuilder on properties.value, using a JSON array of the string 1, the number 1
 * and true as the value.
 */
package ru.syneren.eshop.domain.catalog

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.di.PropertyBuilder

internal val valuePropertiesBuilder: PropertyBuilder.() -> Unit = {
    key = "properties.value"

    jsonValue = JsonArray(
        listOf(
            JsonPrimitive("1"),
            JsonPrimitive(1),
            JsonPrimitive(true)
        )
    )
}
