package ru.syneren.eshop.presentation.catalog

import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.kodein
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.NoAction
import ru.syneren.eshop.domain.catalog.RemoveCatalogItemAction
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.presentation.BasePresenter2

class FavoriteProductsPresenter : BasePresenter2<CartItemsHolder, CompletionCallback, ProductsInitialState,MessageView>() {
    private val analyticsSender by kodein.instance<FavoriteProductsAnalytics>()
    private val configuration by kodein.instance<Configuration>()
    private val initialState = ProductsInitialState(
        simpleList = configuration.catalog.listStyle,
        isShoppingCartEnabled = configuration.menuItemMap.contains(MainSection.SHOPPING_CART),
        isOnlyOneItemAdd = configuration.catalog.isOnlyOneItemAdd
    )

    private val cartCommands = createExecutor(kodein.direct.instance<UpdateShoppingCartUseCase>())
    private val updateCommands = createExecutor(kodein.direct.instance<UpdateFavoriteCatalogItemsUseCase>(), UpdateFavoritesExecutor(this)::invoke)
    fun refreshFavorites() {
        updateCommands.execute(NoAction)
    }

    fun removeFromFavorites(catalogItem: CatalogItemWithRemains) {
        analyticsSender.showMessage3(catalogItem.name!!)
        viewCommands().showMessage(catalogItem.id)
    }

    override fun provideInitialState(): ProductsInitialState {
        return initialState
    }

    fun addToCart(catalogItem:CatalogItemWithRemains) {
        cartCommands.execute(
            IncreaseOrSwitchCatalogItemCommand(catalogItem,"catalog_favorites")
        )

    }

    fun checkRemains(catalogItemWithRemains: CatalogItemWithRemains) {
        updateCommands.execute(RemoveCatalogItemAction(catalogItemWithRemains))
    }

    override fun wrapViewState(viewState: CartItemsHolder): CartItemsHolder {
        return SelectableProductsStore(this, viewState)
    }
}
