/*
 * Lists a product's selectable properties, each row showing the property's name over either its
 * hint or its chosen values. setItems replaces all rows, and a tap hands the row's property to
 * onPropertyClick.
 */
package ru.syneren.eshop.ui.catalog.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected

/** Selectable properties of the product (size, colour...) with their selected values; a tap opens the choice. */
class CatalogItemSelectablePropertiesAdapter(
        private val onPropertyClick: (SelectableProperty) -> Unit
) : RecyclerView.Adapter<CatalogItemSelectablePropertiesAdapter.PropertyViewHolder>() {

    /**
     * Each entry pairs a property with the values already selected for it.
     */
    private var items: List<SelectablePropertyWithSelected> = emptyList()

    fun setItems(items: List<SelectablePropertyWithSelected>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder =
            PropertyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_item_selectable_property_item, parent, false))

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SelectablePropertyWithSelected) {
            itemView.findViewById<TextView>(R.id.nameText).text = item.property.name
            // With nothing selected, the row shows the property's hint. Otherwise it shows the
            // selected labels joined by ", ", so labels S and M read "S, M".
            itemView.findViewById<TextView>(R.id.descriptionText).text =
                    if (item.selected.isEmpty()) item.property.hint else item.selected.joinToString { it.label }
            // Passes the property, not the entry, so the callback does not receive the current
            // selection.
            itemView.setOnClickListener { onPropertyClick(item.property) }
        }
    }
}
