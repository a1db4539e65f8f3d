/*
 * Item callback that passes each catalog item to presenter.addToShoppingCart, using the presenter
 * captured at construction.
 */
package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.presentation.catalog.ProductsPresenter

internal class PushcartAddRef(
    private val presenter: ProductsPresenter
) : (CatalogItemWithRemains) -> Unit {

    override inline fun invoke(item: CatalogItemWithRemains) {
        presenter.addToShoppingCart(item)
    }
}
