package ru.syneren.eshop.catalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Значения свойства, выбранные в фильтре */
@Serializable
@SerialName("ru.syneren.eshop.entity.catalog.SelectedCatalogFilters.MultiSelect")
data class MultiSelect2(
    val propertyKey: String,
    val values: List<String>
)
