/*
 * Declares view operations that show one MultiSelect filter with its preselected values, possibly
 * null, and that clear the selection.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.MultiSelect

interface FilterValuesView {
    fun showFilterValues(filter: MultiSelect, selectedValues: List<String>?)
    fun clearSelection()
}
