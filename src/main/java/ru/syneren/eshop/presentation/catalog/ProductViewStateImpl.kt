package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.checkout.CartItem

class ProductViewStateImpl internal constructor(presenter: CatalogItemDetailsPresenter, state: ProductsState)
    : ProductsState {

    override var shoppingCartItem: CartItem? by presenter.state(ShoppingCartItemProperty(state),
            null)

    override var catalogItem: CatalogItemWithRemains? by presenter.state(CatalogItemReference(state),
            null)

    override var isInFavorites: Boolean by presenter.state(IsInFavoritesProperty(state), false)

    override var isLoadingShowed: Boolean by presenter.state(IsLoadingShownProperty(state),
            true)

    override var openedSelectableProperty: SelectablePropertyWithSelected? by presenter.state(OpenedSelectablePropertyRef(state), null)

    override var selectablePropertiesWithSelected: List<SelectablePropertyWithSelected> by presenter.state(
            SelectablePropertiesProperty(state), emptyList())

}
