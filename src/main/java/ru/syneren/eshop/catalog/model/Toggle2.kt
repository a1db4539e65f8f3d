/*
 * Serializable toggle filter that serializes under the SelectedCatalogFilters.Toggle name, and
 * whose toString prints as Toggle.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.syneren.eshop.entity.catalog.SelectedCatalogFilters.Toggle")
data class Toggle2(
    val propertyKey: String,
    val value: Boolean
) {
    override fun toString(): String = "Toggle(propertyKey=$propertyKey, value=$value)"
}
