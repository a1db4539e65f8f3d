/*
 * Renders catalog filters in a RecyclerView, picking one of three row layouts from the filter's
 * subtype and sending user input back to FiltersPresenter. getItemViewType and onCreateViewHolder
 * map each subtype to a layout, and onBindViewHolder casts the holder back on the same mapping, so
 * the three must stay in step. Toggle and multi-select rows read their state from the shared
 * `selected` snapshot, while price rows read their bounds from the presenter. Replacing `selected`
 * rebinds every row.
 */
package ru.syneren.eshop.ui.catalog.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.catalog_filters_multi_select.selectedValuesView
import kotlinx.android.synthetic.main.catalog_filters_toggle.*
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.catalog.model.Toggle
import ru.syneren.eshop.presentation.catalog.FiltersPresenter
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.catalog.filters.views.FilterRangeView

/**
 * Rows are matched through the lambda given to ItemDiffCallback, which compares filters by
 * filterKey only.
 */
class FiltersAdapter(private val presenter: FiltersPresenter) :
    ListAdapter<CatalogFilter, RecyclerView.ViewHolder>(
        ItemDiffCallback<CatalogFilter> { first, second -> first.filterKey == second.filterKey }
    ) {

    var selected: SelectedCatalogFilters = SelectedCatalogFilters.empty()
        set(value) {
            field = value

            // The selection is not part of the list items, so a diff cannot see it change; every
            // visible row is rebound instead.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRICE_RANGE -> {
                // The root of catalog_filters_price_range must be a FilterRangeView, or this cast
                // throws ClassCastException.
                PriceRangeViewHolder(inflateView(R.layout.catalog_filters_price_range, parent) as FilterRangeView)
            }
            VIEW_TYPE_TOGGLE -> {
                ToggleViewHolder(inflateView(R.layout.catalog_filters_toggle, parent))
            }
            VIEW_TYPE_MULTI_SELECT -> {
                MultiSelectViewHolder(inflateView(R.layout.catalog_filters_multi_select, parent))
            }
            else -> throw IllegalArgumentException("viewType can not be $viewType")
        }
    }

    private fun inflateView(@LayoutRes layoutRes: Int, parentView: ViewGroup): View {
        val inflater = LayoutInflater.from(parentView.context)
        // Passing the parent resolves the layout params, and attachToRoot is false because
        // RecyclerView attaches holder views itself.
        return inflater.inflate(layoutRes, parentView, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only because getItemViewType gave this position's holder the
        // matching view type.
        when(val filter = getItem(position)) {
            is PriceRange -> {
                (holder as PriceRangeViewHolder).bind(filter)
            }
            is Toggle -> {
                (holder as ToggleViewHolder).bind(filter)
            }
            is MultiSelect -> {
                (holder as MultiSelectViewHolder).bind(filter)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // This `when` has no else branch, so it must cover every subtype of CatalogFilter.
        return when(getItem(position)) {
            is PriceRange -> VIEW_TYPE_PRICE_RANGE
            is Toggle -> VIEW_TYPE_TOGGLE
            is MultiSelect -> VIEW_TYPE_MULTI_SELECT
        }
    }

    inner class PriceRangeViewHolder(private val view: FilterRangeView) : RecyclerView.ViewHolder(view) {

        fun bind(filter: PriceRange) {
            val min = filter.min
            val max = filter.max

            // The presenter's chosen bounds win, and null falls back to the filter's full range.
            // With a 100..5000 filter, a null min and a max of 3000, the call is setRange(100,
            // 5000, 100, 3000).
            val selectedMin = presenter.getMinPrice() ?: filter.min
            val selectedMax = presenter.getMaxPrice() ?: filter.max

            view.setRange(min, max, selectedMin, selectedMax)
            // The callback is replaced on each bind, so a recycled view reports changes for the
            // filter it now shows.
            view.onRangeChanged = { newMin, newMax ->
                presenter.setPriceRange(newMin, newMax)
            }
        }
    }

    inner class ToggleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(filter: Toggle) {
            val isToggleEnabled = selected.isToggleEnabled(filter.propertyKey)

            propertyNameView.text = filter.propertyName
            // The old listener is detached first so that setting isChecked on a recycled row does
            // not send a spurious setPropertyChecked for the previous filter.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = isToggleEnabled

            switchView.setOnCheckedChangeListener { _, isChecked ->
                presenter.setPropertyChecked(filter.propertyKey, isChecked)
            }
        }
    }

    inner class MultiSelectViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(filter: MultiSelect) {
            val values = selected.findMultiSelectValues(filter.propertyKey)

            with(containerView) {
                propertyNameView.text = filter.propertyName
                // Values such as [a, b] give "a, b", and an empty list gives empty text.
                selectedValuesView.text = values.joinToString(prefix = "", separator = ", ", postfix = "")
                // The whole row is clickable and hands the filter to the presenter.
                setOnClickListener {
                    presenter.onFilterSelected(filter)
                }
            }
        }
    }

    companion object {
        /**
         * These ids must stay distinct, because view creation and item typing both switch on them.
         */
        private const val VIEW_TYPE_PRICE_RANGE = 0
        private const val VIEW_TYPE_TOGGLE = 1
        private const val VIEW_TYPE_MULTI_SELECT = 2
    }
}
