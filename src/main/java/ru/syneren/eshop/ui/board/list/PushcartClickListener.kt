/*
 * Forwards a click to the onPushcartButtonClick callback of the holder's adapter. It passes the
 * item captured at construction, not whatever the holder shows later.
 */
package ru.syneren.eshop.ui.board.list

import android.view.View
import ru.syneren.eshop.board.InfoItemWithRelations

internal class PushcartClickListener(
  private val holder: HorizontalBoardListAdapter.HorizontalBoardItemViewHolder,
  private val item: InfoItemWithRelations
) : View.OnClickListener {
  override fun onClick(view: View) {
    holder.adapter.onPushcartButtonClick(item)
  }
}
