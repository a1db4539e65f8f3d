/*
 * Keeps two pieces of state: the value list, submitted through ListAdapter and diffed with the
 * given callback, and a separate list of checked values. The checked list is not part of the
 * diffed items, so changing it has to rebind every row. Each row's click goes to a
 * CheckBoxClickListener built from the holder and its value.
 */
package ru.syneren.eshop.ui.catalog.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.FilterValuesPresenter
import ru.syneren.eshop.ui.ItemDiffCallback

/** The values of a multi-select filter, each with a check box; checking one tells [presenter]. */
class FilterValuesAdapter(
    internal val presenter: FilterValuesPresenter
) : ListAdapter<String, FilterValuesAdapter.ValueViewHolder>(ItemDiffCallback(StringEqualityFunction)) {

    private var selectedValues: List<String> = emptyList()

    /**
     * Replaces the checked values and redraws all rows. An empty list unchecks everything. Values
     * missing from the current items mark nothing.
     */
    fun setSelectedValues(values: List<String>) {
        selectedValues = values
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder =
        ValueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_filters_select_item, parent, false))

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Lets code given only the holder reach its adapter and, through it, the presenter.
         */
        val adapter: FilterValuesAdapter get() = this@FilterValuesAdapter

        fun bind(value: String) {
            itemView.findViewById<CheckBox>(ViewIds.checkView).apply {
                text = value
                isChecked = value in selectedValues
                setOnClickListener(CheckBoxClickListener(this@ValueViewHolder, value))
            }
        }
    }
}

/** The adapter under the name the value selection screen uses */
typealias SelectFilterValuesAdapter = FilterValuesAdapter
