/*
 * Board list screen. It plugs a layout, router, actions, presenter and view state into
 * BaseScreenFragment, then builds the section adapter and pull-to-refresh in initViews. Data flows
 * from the presenter through BoardListView into the adapter and the refresh spinner. User input
 * goes back to the presenter through adapter callbacks and RefreshListener, and navigation goes
 * out through BoardListRouter.
 */
package ru.syneren.eshop.ui.boardlist

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.board_list_fragment.boardSectionRecyclerView
import kotlinx.android.synthetic.main.board_list_fragment.swipeRefreshLayout
import kotlinx.android.synthetic.main.board_list_fragment.toolbar as toolbarView
import kotlinx.serialization.KSerializer as p
import org.jetbrains.anko.colorAttr
import ru.eshop.theox.R
import ru.syneren.eshop.presentation.board.BoardActions
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardListPresenter
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardRouter
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardSectionsView
import ru.syneren.eshop.catalog.nodes.switchmaps.InitialState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.board.list.BoardSectionListAdapter

class BoardListFragment: BaseScreenFragment<BoardSectionsView,
                                            BoardActions,
                                            InitialState,
                                            BoardRouter,
                                            BoardListPresenter,
                                            BoardListArgs>() {
    override val layoutId: Int = R.layout.board_list_fragment
    override fun createRouter(): BoardRouter = BoardListRouter(this)
    override val serializer: p<BoardListArgs> = BoardListArgs.serializer()
    override fun createViewMethods(): BoardActions = BoardListActions(this)
    /**
     * Set only in initViews. BoardListView writes section lists into it, so they must not be
     * pushed before initViews runs, or the access throws UninitializedPropertyAccessException.
     */
    internal lateinit var boardSectionListAdapter: BoardSectionListAdapter
    /**
     * Throws if the synthetic view lookup returns null, for example when no view has been created
     * yet.
     */
    override val toolbar: Toolbar get() = toolbarView!!
    internal val presenter: BoardListPresenter get() = getPresenter()

    override fun initViews() {
        boardSectionListAdapter = BoardSectionListAdapter(
            initialState.isShoppingCartEnabled,
            presenter::openBoard,
            {
                // The second callback receives a section and asks the presenter for catalog items
                // by that section's bannerValues.
                presenter.loadCatalogItems(it.bannerValues)
            }
        )
        boardSectionRecyclerView.apply {
            adapter = boardSectionListAdapter
            layoutManager = LinearLayoutManager(context)
        }
        swipeRefreshLayout.apply {
            setOnRefreshListener(RefreshListener(this@BoardListFragment))
            // The spinner color comes from the current theme's colorAccent attribute, not a fixed
            // color.
            setColorSchemeColors(context.colorAttr(R.attr.colorAccent))
        }
    }

    override fun createPresenter(): BoardListPresenter = BoardListPresenter()
    override fun createViewState(): BoardSectionsView = BoardListView(this)

    override fun onViewDestroyed() {}

}
