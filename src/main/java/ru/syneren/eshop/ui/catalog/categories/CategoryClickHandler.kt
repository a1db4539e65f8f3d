/*
 * Forwards a category click to the fragment's view model through onCategorySelected, as a function
 * value for adapters.
 */
package ru.syneren.eshop.ui.catalog.categories

import app.model.GroupWithRelations

internal class CategoryClickHandler(val fragment: CategoriesFragment) : (GroupWithRelations) -> Unit {
    override fun invoke(category: GroupWithRelations) {
        onCategoryClicked(category)
    }

    private fun onCategoryClicked(item: GroupWithRelations) =
        fragment.viewModel.onCategorySelected(item)
}
