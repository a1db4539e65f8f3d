/*
 * Bridges the presenter's view state to widgets: each property setter pushes the new value to the
 * adapter or the swipe spinner, then stores it.
 */
package ru.syneren.eshop.ui.boardlist

import kotlinx.android.synthetic.main.board_list_fragment.swipeRefreshLayout
import ru.syneren.eshop.board.BoardSection
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardSectionsView

internal class BoardListView(
        val fragment: BoardListFragment
): BoardSectionsView {

    override var boardSectionList: List<BoardSection> = emptyList()
        set(value) {
            fragment.boardSectionListAdapter.submitList(value)
            field = value
        }

    /**
     * Initializers skip custom setters, so this initial true does not reach the spinner until the
     * first assignment.
     */
    override var isLoadingShowed: Boolean = true
        set(value) {
            fragment.swipeRefreshLayout.isRefreshing = value
            field = value
        }
}
