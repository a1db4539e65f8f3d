package ru.syneren.eshop.ui.board.list.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import ru.syneren.eshop.board.BannerType
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.ui.board.list.VerticalBoardListAdapter

/**
 * A vertical section of the board: its banners in two columns, a square banner takes one column and a long one
 * the whole row (see the item sizes in [VerticalBoardListAdapter]).
 */
class VerticalTileContainerView(
    context: Context,
    isShoppingCartEnabled: Boolean,
    clickListener: (board: InfoItemWithRelations) -> Unit,
    onPushcartButtonClick: (InfoItemWithRelations) -> Unit
) : TileContainerView(context) {

    init {
        // The adapter is made first so the span lookup can ask it for banner types.
        val adapter = VerticalBoardListAdapter(isShoppingCartEnabled, clickListener, onPushcartButtonClick)
        // Two spans per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A VSQUARE banner takes 1 of the 2 spans, half a row. Any other type takes both,
                // the full row.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemBannerType(position) == BannerType.VSQUARE) 1 else 2
            }
        }
        recyclerView.adapter = adapter
    }
}
