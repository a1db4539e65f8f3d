/*
 * Holds a property key, a name and a list of strings; filterKey is the property key.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable(with = MultiSelectSerializer::class)
data class MultiSelect(
   val propertyKey: String,
   val propertyName: String,
   val allowedValues: List<String>
) : CatalogFilter() {
   /**
    * Set once at construction, so filterKey always equals propertyKey.
    */
   override val filterKey: String = propertyKey
}
