package ru.syneren.eshop.ui.boardlist

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.board_list_fragment.boardSectionRecyclerView
import kotlinx.android.synthetic.main.board_list_fragment.swipeRefreshLayout
import kotlinx.android.synthetic.main.board_list_fragment.toolbar as toolbarView
import kotlinx.serialization.p
import ru.eshop.theox.R
import ru.syneren.eshop.presentation.board.BoardActions
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardListPresenter
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardRouter
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardSectionsView
import ru.syneren.eshop.catalog.nodes.switchmaps.InitialState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.board.list.SectionListAdapter

class BoardListFragment: BaseScreenFragment<BoardSectionsView,
                                            BoardActions,
                                            InitialState,
                                            BoardRouter,
                                            BoardListPresenter,
                                            BoardListArgs>() {
    override val layoutRes: Int = R.layout.board_list_fragment
    override val router: BoardRouter = BoardListRouter(this)
    override val argsSerializer: p<BoardListArgs> = BoardListArgs.serializer()
    override val actions: BoardActions = BoardListActions(this)
    internal lateinit var boardSectionListAdapter: SectionListAdapter
    override val toolbar: Toolbar get() = toolbarView!!

    override fun initViews() {
        boardSectionListAdapter = SectionListAdapter(
            dependencies.forSectionAdapter(),
            presenter::onBoardPressed,
            {
                presenter.loadCatalogItems(it.bannerValues)
            }
        )
        boardSectionRecyclerView.apply {
            adapter = boardSectionListAdapter
            layoutManager = LinearLayoutManager(context)
        }
        swipeRefreshLayout.apply {
            setOnRefreshListener(RefreshListener(this@BoardListFragment))
            setColorSchemeColors(org.jetbrains.anko.e_2.a(context, R.attr.colorAccent))
        }
    }

    override fun createPresenter(): BoardListPresenter = BoardListPresenter()
    override fun createView(): BoardSectionsView = BoardListView(this)

}
