/*
 * Lays out a board section as a row that scrolls sideways, and hands the cart flag and both click
 * callbacks to its adapter.
 */
package ru.syneren.eshop.ui.board.list.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.ui.board.list.HorizontalBoardListAdapter

/** A horizontal section of the board: a row of banners scrolled sideways. */
class HorizontalTileContainerView(
    context: Context,
    isShoppingCartEnabled: Boolean,
    clickListener: (board: InfoItemWithRelations) -> Unit,
    onPushcartButtonClick: (InfoItemWithRelations) -> Unit
) : TileContainerView(context) {

    /**
     * Runs after TileContainerView's init, so recyclerView is already found in the inflated
     * layout.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = HorizontalBoardListAdapter(isShoppingCartEnabled, clickListener, onPushcartButtonClick)
    }
}
