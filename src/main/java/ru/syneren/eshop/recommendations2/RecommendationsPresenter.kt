/*
 * Presents recommended catalog items: the recommendations use case's result is copied into the
 * view state. User actions either open an item through the router or push an add-to-cart command
 * through the cart relay. The cart-enabled flag comes from two separate sources: the constructor
 * argument, which is passed on when an item is opened, and the configuration check stored in
 * state, which getState returns. handleError logs the exception and does nothing more.
 */
package ru.syneren.eshop.recommendations2

import app.logging.Loggable as Logging
import ru.syneren.eshop.presentation.Relay
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MenuItemType
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.presentation.BasePresenter
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase

class RecommendationsPresenter(private val isShoppingCartEnabled: Boolean): BasePresenter<RecommendationsViewState, RecommendationsEvent, InitialState, RecommendationsView>() {

    private val configuration: Configuration by AppKodein.kodein.instance()

    /**
     * True only when the configured menu map has a shopping-cart entry, regardless of the
     * constructor argument.
     */
    private val state = InitialState(
            isShoppingCartEnabled = configuration.menuItemMap.containsKey(MenuItemType.SHOPPING_CART)
    )

    /**
     * Bound without a callback, so cart results are not handled in this presenter.
     */
    private val eventRelay: Relay<ShoppingCart, ShoppingCartCommand> = bind(
            AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>()
    )

    init {
        bind(AppKodein.kodein.direct.instance<UpdateRecommendationsUseCase>()) { deferred, _ ->
            val recommendations = deferred.await()
            viewState.recommendations = recommendations.items
        }
    }

    fun openCatalogItem(catalogItem: CatalogItemWithRemains) {
        // Passes the constructor flag, not the configuration-derived one held in state.
        router.showCatalogItem(catalogItem.id, isShoppingCartEnabled)
    }

    override fun getState(): InitialState {
        return state
    }

    override fun createViewState(viewState: RecommendationsViewState): RecommendationsViewState {
        return RecommendationsViewStateImpl(this, viewState)
    }

    override fun handleError(e: Throwable) {
        logger.logException(e)
    }

    fun addItemToCart(catalogItem: CatalogItemWithRemains) {
        // The command names this screen as its source through eventScreen.
        eventRelay.accept(
                IncreaseOrSwitchCatalogItemCommand(
                        catalogItem = catalogItem,
                        eventScreen = "recommendations"
                )
        )
    }

    companion object : Logging()

}
