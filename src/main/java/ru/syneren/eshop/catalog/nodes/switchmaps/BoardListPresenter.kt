/*
 * Drives the board screen: it loads board sections through the infosystems use case into the view
 * state, first in onCreate and again whenever the network status use case reports a reconnect. A
 * tapped banner is reported to analytics and then routed by its action type, either to the router
 * or to the view. A list of catalog item ids can also be sent to the shopping cart. The initial
 * state is read once from the configuration's menu item map.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.presentation.load
import kotlinx.coroutines.CancellationException
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.appKodein
import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.BoardSection
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.presentation.BasePresenter
import ru.syneren.eshop.domain.board.AddProductsToShoppingCartParams
import ru.syneren.eshop.domain.board.AddProductsToShoppingCartUseCase
import ru.syneren.eshop.domain.board.GetInfosystemsUseCase
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase

class BoardListPresenter : BasePresenter<BoardSectionsView, BoardListActions, InitialState, BoardRouter>() {

    private val analyticsSender by appKodein.instance<BoardListAnalytics>()
    private val configuration by appKodein.instance<Configuration>()

    override fun getState(): InitialState {
        return state
    }

    /**
     * Built at construction: getValue throws if the menu map has no BOARD entry, and the cart flag
     * is true only when SHOPPING_CART is a key.
     */
    private val state = InitialState(
            isShoppingCartEnabled = configuration.menuItemMap.containsKey(MainSection.SHOPPING_CART),
            title = configuration.menuItemMap.getValue(MainSection.BOARD)
    )

    init {
        // Each reconnect reported by the network status use case loads the boards again.
        bind(
                appKodein.direct.instance<UpdateNetworkStatusUseCase>(),
                { deferred, _ -> deferred.await().onReconnected { reloadBoards() } }
        )
    }

    /**
     * The awaited use case result replaces viewState.boardSectionList as a whole.
     */
    private val boardsLoader = loader<List<BoardSection>, Unit>(
            appKodein.direct.instance<GetInfosystemsUseCase>(),
            LoadingShowedDelegateFactory(this),
            BoardSectionsEmptyCheck(this),
            errors = false
    ) { deferred, _ ->
        viewState.boardSectionList = deferred.await()
    }

    fun reloadBoards() {
        boardsLoader.load()
    }

    fun openBoard(board: InfoItemWithRelations) {
        // A banner without a name is reported to analytics as an empty string.
        analyticsSender.sendOpenBanner(board.name ?: "")
        // With a null action type only the analytics event is sent and nothing is opened.
        board.actionType?.run {
            when (this) {
                ActionType.DESCRIPTION -> {
                    router.openBoard(board)
                }

                ActionType.CATALOG_ITEM -> {
                    // first() throws on an empty bannerValues list, so this case, CATALOG_GROUP
                    // and EXT_URL each need at least one value.
                    router.openCatalogItem(board.bannerValues.first())
                }

                ActionType.CATALOG_ITEMS -> {
                    router.openProductList(board.bannerValues, board.name ?: "")
                }

                ActionType.CATALOG_GROUP -> {
                    router.openCategory(board.bannerValues.first())
                }

                ActionType.EXT_URL -> {
                    view.openUrl(board.bannerValues.first())
                }
            }
        }
    }

    /**
     * Cancellation is rethrown untouched, so a cancelled call shows no error; any other failure
     * shows the cart error and is still rethrown.
     */
    private val catalogItemsLoader =
            executor(
                    appKodein.direct.instance<AddProductsToShoppingCartUseCase>(),
                    action = { deferred, _ ->
                        // the products of a banner go to the cart; a failure is told to the user
                        try { deferred.await() } catch (e: CancellationException) { throw e } catch (e: Throwable) { view.showAddToCartError(); throw e }
                    }
            )

    fun loadCatalogItems(catalogItemIds: List<String>) {
        catalogItemsLoader.execute(AddProductsToShoppingCartParams(catalogItemIds))
    }

    override fun onCreate() {
        super.onCreate()
        boardsLoader.load()
    }

    override fun createViewState(viewState: BoardSectionsView): BoardSectionsView =
            BoardSectionsViewState(this, viewState)
}
