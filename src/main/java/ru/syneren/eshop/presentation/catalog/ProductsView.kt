/*
 * Declares the two navigation calls ProductsPresenter makes through its router: opening one
 * catalog item by id, and showing the filter list together with the current selection.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

interface ProductsView {

    fun openCatalogItem(id: String)

    fun showProductList(products: List<CatalogFilter>?, filters: SelectedCatalogFilters?)
}
