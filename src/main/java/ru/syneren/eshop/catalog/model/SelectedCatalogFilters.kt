package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedCatalogFilters(
  val priceRange: PriceRange2?,
  val toggleValues: List<Toggle2>,
  val multiSelectValues: List<MultiSelect2>
) {
  companion object {
    val EMPTY = SelectedCatalogFilters(null, emptyList(), emptyList())

    /** No filter selected */
    fun empty(): SelectedCatalogFilters = EMPTY
  }

  fun findMultiSelectValues(propertyKey: String): List<String> {
    return multiSelectValues.find { it.propertyKey == propertyKey }?.values ?: emptyList()
  }

  fun isToggleEnabled(propertyKey: String): Boolean {
    return toggleValues.find { it.propertyKey == propertyKey }?.value ?: false
  }

  fun withMultiSelect(propertyKey: String, values: List<String>): SelectedCatalogFilters {
    val filtered = multiSelectValues.filter { it.propertyKey != propertyKey }
    val newList = if (values.isNotEmpty()) {
      filtered + MultiSelect2(propertyKey, values)
    } else {
      filtered
    }
    return copy(multiSelectValues = newList)
  }

  fun withToggle(propertyKey: String, value: Boolean): SelectedCatalogFilters {
    val filtered = toggleValues.filter { it.propertyKey != propertyKey }
    return copy(toggleValues = filtered + Toggle2(propertyKey, value))
  }
}
