/*
 * Stores the value screen's selected list and pushes each newly assigned list to the values
 * adapter.
 */
package ru.syneren.eshop.ui.catalog.filters

import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.SelectedValuesViewModel

internal class SelectedValuesHolder(
    private val owner: SelectFilterValuesFragment
) : SelectedValuesViewModel {
    override var selectedValues : List<String> = listOf()
        set(value) {
            // Posted to the list view's queue, so the adapter update runs later, after the field
            // is already assigned.
            owner.requireView().findViewById<RecyclerView>(ViewIds.valuesView).post {
                owner.valuesAdapter.setSelectedValues(value)
            }
            field = value
        }
}
