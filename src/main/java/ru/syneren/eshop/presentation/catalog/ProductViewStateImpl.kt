/*
 * Implements ProductsState by delegating each property to the presenter's bindProperty, given the
 * matching property of the wrapped state and a default value.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.checkout.CartItem

class ProductViewStateImpl internal constructor(presenter: CatalogItemDetailsPresenter, state: ProductsState)
    : ProductsState {

    override var cartItem: CartItem? by presenter.bindProperty(state::cartItem,
            null)

    override var catalogItem: CatalogItemWithRemains? by presenter.bindProperty(state::catalogItem,
            null)

    override var isInFavorites: Boolean by presenter.bindProperty(state::isInFavorites, false)

    /**
     * Loading is the only property whose default is true. The nullable properties pass null and
     * the products list passes an empty list.
     */
    override var isLoadingShown: Boolean by presenter.bindProperty(state::isLoadingShown,
            true)

    override var product: SelectablePropertyWithSelected? by presenter.bindProperty(state::product, null)

    override var products: List<SelectablePropertyWithSelected> by presenter.bindProperty(
            state::products, emptyList())

}
