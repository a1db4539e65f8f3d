/*
 * Click listener bound to one board id, which it hands to the holder's adapter on each tap.
 */
package ru.syneren.eshop.ui.boardlist.adapter

import android.view.View

internal class BoardSectionClickListener(
        private val holder: BoardSectionListAdapter.BoardSectionHolder,
        private val boardId: String): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.onItemClicked(boardId)
    }
}
