/*
 * Catalog filter holding a propertyKey and a propertyName, using propertyKey as its filterKey;
 * serialized by ToggleSerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable(with = ToggleSerializer::class)
data class Toggle(
        val propertyKey: String,
        val propertyName: String
) : CatalogFilter() {
    override val filterKey: String = propertyKey
}
