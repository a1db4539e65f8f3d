/*
 * Forwards a swipe-to-refresh gesture on the board list to the presenter's reloadBoards.
 */
package ru.syneren.eshop.ui.boardlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(
        val fragment: BoardListFragment
): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.reloadBoards()
    }
}
