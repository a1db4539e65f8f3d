/*
 * Serializable, immutable selection of catalog filters: an optional price range, plus toggle and
 * multi-select entries keyed by propertyKey. Lookups return false or an empty list when a key has
 * no entry. Each with- method returns a copy in which any old entries for that key are replaced.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedCatalogFilters(
  val priceRange: PriceRange2?,
  val toggleValues: List<Toggle2>,
  val multiSelectValues: List<MultiSelect2>
) {
  companion object {
    /**
     * One shared instance, which empty() returns on every call.
     */
    val EMPTY = SelectedCatalogFilters(null, emptyList(), emptyList())

    /** Writes the elements (as the serialization plugin's write\$Self does), for [SelectedCatalogFiltersSerializer] */
    internal fun write(self: SelectedCatalogFilters, output: kotlinx.serialization.encoding.CompositeEncoder,
                       serialDesc: kotlinx.serialization.descriptors.SerialDescriptor) {
      // Indices 0 to 2 follow the constructor's property order.
      output.encodeNullableSerializableElement(serialDesc, 0, PriceRangeSerializer2, self.priceRange)
      output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.builtins.ListSerializer(ToggleSerializer2), self.toggleValues)
      output.encodeSerializableElement(serialDesc, 2, kotlinx.serialization.builtins.ListSerializer(MultiSelectSerializer2), self.multiSelectValues)
    }

    /** No filter selected */
    fun empty(): SelectedCatalogFilters = EMPTY
  }

  fun findMultiSelectValues(propertyKey: String): List<String> {
    // Only the first entry with a matching key is used.
    return multiSelectValues.find { it.propertyKey == propertyKey }?.values ?: emptyList()
  }

  fun isToggleEnabled(propertyKey: String): Boolean {
    return toggleValues.find { it.propertyKey == propertyKey }?.value ?: false
  }

  fun withMultiSelect(propertyKey: String, values: List<String>): SelectedCatalogFilters {
    val filtered = multiSelectValues.filter { it.propertyKey != propertyKey }
    // An empty list removes the key entirely. For example, withMultiSelect("color", emptyList())
    // drops "color" rather than storing an empty selection.
    val newList = if (values.isNotEmpty()) {
      filtered + MultiSelect2(propertyKey, values)
    } else {
      filtered
    }
    // The new entry goes at the end of the list, so replacing a key changes its position.
    return copy(multiSelectValues = newList)
  }

  fun withToggle(propertyKey: String, value: Boolean): SelectedCatalogFilters {
    val filtered = toggleValues.filter { it.propertyKey != propertyKey }
    // A false toggle is still stored, so it is kept as an entry rather than removed.
    return copy(toggleValues = filtered + Toggle2(propertyKey, value))
  }
}
