/*
 * Keeps one property with its selected values, or null. The row count, view type and binding all
 * read it. A property's type chooses one layout for all its rows, and both layouts must hold a
 * compound button with the checkView id. The adapter never changes selection itself: the callback
 * has to pass the new selection back through setProperties before the marks move.
 */
package ru.syneren.eshop.ui.filters.properties.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.catalog.model.SelectableType

/**
 * The values of a selectable property, each with a radio button (RADIO) or a check box (CHECK) marked when selected;
 * a tap on a value hands the property and the value to [onPropertyValueChanged].
 */
class PropertiesAdapter(
    private val onPropertyValueChanged: (SelectableProperty, LabelValue) -> Unit
) : RecyclerView.Adapter<PropertiesAdapter.ValueViewHolder>() {

    private var properties: SelectablePropertyWithSelected? = null

    fun setProperties(properties: SelectablePropertyWithSelected?) {
        this.properties = properties
        notifyDataSetChanged()
    }

    /**
     * A null holder gives zero rows, so the !! reads below only run after a property has been set.
     */
    override fun getItemCount(): Int = properties?.property?.values?.size ?: 0

    override fun getItemViewType(position: Int): Int = properties!!.property.type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        // The ordinal from getItemViewType maps back to the enum. RADIO rows use the radio layout,
        // and CHECK rows reuse the filter value layout.
        val layout = when (SelectableType.values()[viewType]) {
            SelectableType.RADIO -> R.layout.catalog_item_property_radio_item
            SelectableType.CHECK -> R.layout.catalog_filters_select_item
        }
        return ValueViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        val current = properties!!
        holder.bind(current.property, current.property.values[position], current.selected)
    }

    inner class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(property: SelectableProperty, value: LabelValue, selected: List<LabelValue>) {
            itemView.findViewById<CompoundButton>(ViewIds.checkView).apply {
                text = value.label
                isChecked = value in selected
                setOnClickListener { onPropertyValueChanged(property, value) }
            }
        }
    }
}
