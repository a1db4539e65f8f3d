package ru.syneren.eshop.catalog.nodes.switchmaps

import mvp.base.executor.core.load
import mvp.base.executor.core.loader
import org.kodein.di.direct
import org.kodein.di.erased.instance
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

    private val state = InitialState(
            shoppingCartEnabled = configuration.menuItemMap.containsKey(MainSection.SHOPPING_CART),
            boardsTitle = configuration.menuItemMap.getValue(MainSection.BOARD)
    )

    init {
        addLoader<Unit, UpdateNetworkStatusUseCase>(
                useCase = appKodein.direct.instance(),
                loadingInitCoroutine = BoardListInitCoroutine(this)
        )
    }

    private val boardsLoader = loader<List<BoardSection>, Unit>(
            appKodein.direct.instance<GetInfosystemsUseCase>(),
            LoadingShowedDelegateFactory(this),
            BoardSectionsEmptyCheck(this),
            errors = false
    ) { deferred, _ ->
        currentViewState.setBoardSectionList(deferred.await())
    }

    fun reloadBoards() {
        boardsLoader.load()
    }

    fun openBoard(board: InfoItemWithRelations) {
        analyticsSender.sendOpenBanner(board.name ?: "")
        board.actionType?.run {
            when (this) {
                ActionType.DESCRIPTION -> {
                    router.openBoard(board)
                }

                ActionType.CATALOG_ITEM -> {
                    router.openCatalogItem(listOf(board.body))
                }

                ActionType.CATALOG_ITEMS -> {
                    router.openCatalogItems(board.body, board.name)
                }

                ActionType.CATALOG_GROUP -> {
                    router.openCatalogGroup(listOf(board.body))
                }

                ActionType.EXT_URL -> {
                    actions.openExternalUrl(listOf(board.body))
                }
            }
        }
    }

    private val catalogItemsLoader =
            addLoader<AddProductsToShoppingCartParams, AddProductsToShoppingCartUseCase>(
                    appKodein.direct.instance(),
                    AddProductToCartCoroutine(this)
            )

    fun loadCatalogItems(catalogItemIds: List<String>) {
        catalogItemsLoader.post(AddProductsToShoppingCartParams(catalogItemIds))
    }

    override fun onDestroy() {
        super.onDestroy()
        boardsLoader.load()
    }

    override fun reduceViewState(viewState: BoardSectionsView): BoardSectionsView =
            BoardSectionsViewState(this, viewState)
}
