/*
 * Turns presenter navigation requests into router screens. showProductList opens a filters screen
 * and openCatalogItem opens a catalog item's details. Each screen is wrapped in ArgsScreen with
 * both flags set to true.
 */
package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.presentation.catalog.ProductsView
import ru.syneren.eshop.ui.ArgsScreen
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.catalog.filters.FiltersArgs

class ProductsNavigator internal constructor(internal val fragment: ProductsFragment) : ProductsView {

    override fun showProductList(filters: List<CatalogFilter>?, selectedCategories: SelectedCatalogFilters?) {
        // A null filter list becomes an empty list, while selectedCategories is passed through
        // even when it is null.
        fragment.router
            .navigateTo(ArgsScreen(FiltersArgs(filters.orEmpty().map { it.toWrapper() }, selectedCategories), true, true))
    }

    override fun openCatalogItem(catalogItemId: String) {
        fragment.router
            .navigateTo(ArgsScreen(CatalogItemDetailsArgs(catalogItemId, emptyList(), false), true, true))
    }

}
