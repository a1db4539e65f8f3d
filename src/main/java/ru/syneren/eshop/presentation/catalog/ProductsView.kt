package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

interface ProductsView {

    fun addItemToCart(id: String)

    fun showProductList(products: List<CatalogFilter>?, filters: SelectedCatalogFilters?)
}
