/*
 * Shows catalog groups as rows with their names. setItems replaces the whole list and redraws it,
 * and tapping a row passes that row's group to onCategoryClick.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GroupWithRelations
import ru.eshop.theox.R

/** Rows of catalog groups (categories); a click opens the group. */
class CategoriesAdapter(
        internal val onCategoryClick: (GroupWithRelations) -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    /**
     * Empty until setItems is called, so the list shows no rows before then.
     */
    private var items: List<GroupWithRelations> = emptyList()

    fun setItems(items: List<GroupWithRelations>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
            CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_category_item, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Gives code in this package the owning adapter of a holder.
         */
        internal val adapter: CategoriesAdapter get() = this@CategoriesAdapter

        fun bind(category: GroupWithRelations) {
            itemView.findViewById<TextView>(R.id.nameText).text = category.name
            // The click reports the group bound now, because a recycled row's listener is replaced
            // on each bind.
            itemView.setOnClickListener { onCategoryClick(category) }
        }
    }
}
