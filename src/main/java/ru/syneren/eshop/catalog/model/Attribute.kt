/*
 * Describes one catalog attribute whose value is kept as a string and tagged with a ValueType. The
 * companion ties the class to the hand-written AttributeSerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ru.syneren.eshop.entity.catalog.CatalogItemWithRemains.Attribute")
data class Attribute(
    val key: String,
    val name: String,
    val isFilter: Boolean,
    val value: String,
    val type: ValueType
) {
    companion object AttributeCompanion {
        fun serializer(): KSerializer<Attribute> = AttributeSerializer
    }
}
