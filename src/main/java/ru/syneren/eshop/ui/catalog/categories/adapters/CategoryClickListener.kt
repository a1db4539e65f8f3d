/*
 * Click listener for a category row that hands its captured category to the owning adapter's
 * onCategoryClick.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters

import android.view.View
import app.model.GroupWithRelations

internal class CategoryClickListener(
        private val outer: CategoriesAdapter.CategoryViewHolder,
        private val category: GroupWithRelations
) : View.OnClickListener {

    override fun onClick(v: View) {
        outer.adapter.onCategoryClick(category)
    }
}
