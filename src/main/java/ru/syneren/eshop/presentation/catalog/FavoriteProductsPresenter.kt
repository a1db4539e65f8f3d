/*
 * Presents the favorite products screen by turning user actions into commands for two injected use
 * cases. Favorites updates are bound with UpdateFavoritesExecutor, which writes the awaited
 * favorites into the view state, while cart commands are bound with no executor. Display flags are
 * read from the injected Configuration once, when the presenter is built, and getState always
 * returns that same object. All dependencies come from the global kodein container.
 */
package ru.syneren.eshop.presentation.catalog

import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.kodein
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.ClearFavoritesAction
import ru.syneren.eshop.domain.catalog.RemoveCatalogItemAction
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.presentation.BasePresenter2

class FavoriteProductsPresenter : BasePresenter2<CartItemsHolder, CompletionCallback, ProductsInitialState,MessageView>() {
    private val analyticsSender by kodein.instance<FavoriteProductsAnalytics>()
    private val configuration by kodein.instance<Configuration>()
    /**
     * Evaluated once, when the presenter is built, so Configuration is resolved from kodein at
     * construction time.
     */
    override val initialState = ProductsInitialState(
        catalogMode = configuration.catalog.itemsListMode,
        isShoppingCartEnabled = configuration.menuItemMap.contains(MainSection.SHOPPING_CART),
        canAddOnlyOneItem = configuration.catalog.canOnlyAddOneItem
    )

    private val cartCommands = bind(kodein.direct.instance<UpdateShoppingCartUseCase>())
    private val updateCommands = bind(kodein.direct.instance<UpdateFavoriteCatalogItemsUseCase>(), UpdateFavoritesExecutor(this)::invoke)
    fun clearFavorites() {
        updateCommands.accept(ClearFavoritesAction)
    }

    fun removeFromFavorites(catalogItem: CatalogItemWithRemains) {
        // Throws NullPointerException when the item has no name, before anything reaches the
        // router.
        analyticsSender.showMessage3(catalogItem.name!!)
        router.showMessage(catalogItem.id)
    }

    override fun getState(): ProductsInitialState {
        return initialState
    }

    fun addToCart(catalogItem:CatalogItemWithRemains) {
        cartCommands.accept(
            IncreaseOrSwitchCatalogItemCommand(catalogItem,"catalog_favorites")
        )

    }

    fun checkRemains(catalogItemWithRemains: CatalogItemWithRemains) {
        // Goes through the same favorites channel as clearFavorites, so its awaited result
        // replaces viewState.items via UpdateFavoritesExecutor.
        updateCommands.accept(RemoveCatalogItemAction(catalogItemWithRemains))
    }

    override fun createViewState(viewState: CartItemsHolder): CartItemsHolder {
        return SelectableProductsStore(this, viewState)
    }
}
