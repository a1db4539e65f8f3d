/*
 * Each touch hook hands only the row's R.id.contentView to ItemTouchHelper's default UI helper, so
 * that view alone is lifted, translated and reset while the rest of the row stays put. A finished
 * swipe reports just the adapter position to the onRemoved callback.
 */
package ru.syneren.eshop.ui.shoppingCart.swipe

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R

// Swiping to the left removes an item; only the item's content view follows the finger.
class ShoppingCartSwipeCallback(
    private val onRemoved: (index: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

  /**
   * When the selection is cleared the holder is null and nothing happens; super is not called.
   */
  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    viewHolder?.apply {
      val contentView = itemView.findViewById<ConstraintLayout>(R.id.contentView)
      ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(contentView)
    }
  }

  /**
   * Moves the content view by dX as the finger travels.
   */
  override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    viewHolder.apply {
      val contentView = itemView.findViewById<ConstraintLayout>(R.id.contentView)
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, contentView, dX, dY, actionState, isCurrentlyActive)
    }
  }

  /**
   * Resets the content view's translation so a recycled holder is not left shifted.
   */
  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    viewHolder.apply {
      val contentView = itemView.findViewById<ConstraintLayout>(R.id.contentView)
      ItemTouchHelper.Callback.getDefaultUIUtil().clearView(contentView)
    }
  }

  /**
   * The position may be RecyclerView.NO_POSITION (-1) if the row's position is unknown at that
   * moment; it is passed on unchanged.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    onRemoved(viewHolder.adapterPosition)
  }

  override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    viewHolder.apply {
      val contentView = itemView.findViewById<ConstraintLayout>(R.id.contentView)
      ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, contentView, dX, dY, actionState, isCurrentlyActive)
    }
  }

  /**
   * No drag directions are enabled and this returns false, so rows are never reordered.
   */
  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

}
