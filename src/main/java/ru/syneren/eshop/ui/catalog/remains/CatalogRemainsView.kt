/*
 * Writes each screen-state change straight into the fragment's views. Assigning remains refills
 * the adapter and shows either the list or the no-remains text. Assigning isLoading shows either
 * the progress bar or the content frame.
 */
package ru.syneren.eshop.ui.catalog.remains

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.presentation.catalog.FilterPropertiesView

class CatalogRemainsView(private val fragment: CatalogItemRemainsFragment) : FilterPropertiesView {
    /**
     * The initial empty list never reaches the views. Only assignments run this setter, so the
     * empty message appears only after an empty list is assigned.
     */
    override var remains: List<RemainsInCity> = emptyList()
        set(value) {
            fragment.catalogItemRemainsAdapter.setRemains(value.orEmpty())

            fragment.requireView().findViewById<RecyclerView>(ViewIds.remainsView).isVisible = !value.isNullOrEmpty()
            fragment.requireView().findViewById<TextView>(ViewIds.noRemainsView).isVisible = value.isNullOrEmpty()
            field = value
        }

    override var isLoading: Boolean = false
        set(value) {
            fragment.requireView().findViewById<ProgressBar>(ViewIds.loadingView).isVisible = value
            fragment.requireView().findViewById<FrameLayout>(ViewIds.contentView).isVisible = !value
            field = value
        }
}
