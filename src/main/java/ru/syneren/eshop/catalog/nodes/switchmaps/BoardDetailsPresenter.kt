/*
 * Presents the board details screen. On first attach it asks dynamicLinksCreator for links to an
 * openBanner or openCatalogBanner URL built from boardId. It then either shows the board passed in
 * or loads it by id through boardLoader. The link callbacks fill two nullable fields, and
 * sendAnalytics later hands those fields to both the view and the analytics sender.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.presentation.Executor as DataLoader
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.board.GetBoardByIdParams
import ru.syneren.eshop.domain.board.GetBoardByIdUseCase
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.BasePresenter
import ru.syneren.eshop.presentation.DynamicLinksCreator

class BoardDetailsPresenter(
    private val boardId: String,
    private val board: InfoItemWithRelations?,
    private val isBoardLoaded: Boolean
) : BasePresenter<BoardViewState, BoardDetailsScreen, BoardDetailsPresenterState, BoardDetailsMarker>() {

    private val presenterState = BoardDetailsPresenterState()

    private val dynamicLinksCreator: DynamicLinksCreator by kodein.instance()
    private val analyticsSender: BoardDetailsAnalytics by kodein.instance()

    /**
     * Written from the link builder callbacks, and null until the matching callback has fired.
     */
    private var openedBannerLink: String? = null
    private var openedCatalogLink: String? = null

    /**
     * Awaits the GetBoardByIdUseCase result and stores it in viewState.board; it is started only
     * from onFirstViewAttach, and only when no board was passed in.
     */
    private val boardLoader: DataLoader<InfoItemWithRelations, GetBoardByIdParams> = loader(
        kodein.direct.instance<GetBoardByIdUseCase>(),
        action = { deferred, _: GetBoardByIdParams ->
            viewState.board = deferred.await()
        }

    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A board passed in is shown at once with no load; otherwise, isBoardLoaded decides which
        // URL the link is built for.
        if (board != null) {
            dynamicLinksCreator.buildShortLink(
                openBannerUrl(),
                onLongLinkAvailable = { openedCatalogLink = it },
                onShortLinkAvailable = { openedBannerLink = it }
            )

            viewState.board = board
        } else {
            if (isBoardLoaded) {
                dynamicLinksCreator.buildShortLink(openCatalogBannerUrl(),
                    onLongLinkAvailable = { openedCatalogLink = it },
                    onShortLinkAvailable = { openedBannerLink = it })
            }
            // a banner of the board opened by its id (a dynamic link) shares the board's link
            else dynamicLinksCreator.buildShortLink(openBannerUrl(),
                onLongLinkAvailable = { openedCatalogLink = it },
                onShortLinkAvailable = { openedBannerLink = it })

            // GetBoardByIdParams also passes isBoardLoaded on to the use case.
            boardLoader.load(GetBoardByIdParams(boardId, isBoardLoaded))
        }
    }

    private fun openBannerUrl(): String = "banners/openBanner/?id=" + boardId

    private fun openCatalogBannerUrl(): String = "banners/openCatalogBanner/?id=" + boardId

    fun sendAnalytics() {
        view.showBoardLinks(boardId, openedBannerLink, openedCatalogLink)
        // Links that are still null when this runs go to analytics as empty strings, while the
        // screen receives the nulls.
        analyticsSender.sendBoardLinks(boardId, openedBannerLink ?: "", openedCatalogLink ?: "") }

    override fun getState(): BoardDetailsPresenterState = presenterState

    override fun createViewState(viewState: BoardViewState): BoardViewState = BoardStateImpl(this, viewState)

    override fun handleError(error: Throwable) {
        view.showLoading()
        throw error
    }
}
