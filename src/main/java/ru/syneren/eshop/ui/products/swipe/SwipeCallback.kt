/*
 * Provides a base callback for swiping product rows to the left, leaving subclasses to implement
 * onSwiped. Selection, drawing and reset are all applied to the row's foregroundLayout rather than
 * the whole item view, so whatever lies under it stays in place while the foreground slides. Each
 * of those callbacks casts the holder to ListProductsAdapter.ViewHolder, and drag is disabled both
 * by the zero drag flags and by onMove.
 */
package ru.syneren.eshop.ui.products.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ui.catalog.products.adapters.ListProductsAdapter

abstract class SwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The holder is null when the selection ends, and super is not called.
        viewHolder?.let {
            val foregroundView = (viewHolder as ListProductsAdapter.ViewHolder).foregroundLayout
            getDefaultUIUtil().onSelected(foregroundView)
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foregroundView = (viewHolder as ListProductsAdapter.ViewHolder).foregroundLayout
        // Only the foreground is translated by dX, which is negative during a left swipe, so the
        // layer beneath it is revealed.
        getDefaultUIUtil().onDrawOver(
            c,
            recyclerView,
            foregroundView,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foregroundView = (viewHolder as ListProductsAdapter.ViewHolder).foregroundLayout
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            foregroundView,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        // Rows with view type 10 get no movement flags, so they cannot be swiped and never reach
        // the casts above.
        if (viewHolder.itemViewType == 10) {
            return 0
        }

        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foregroundView = (viewHolder as ListProductsAdapter.ViewHolder).foregroundLayout
        // This resets the foreground's translation after a swipe ends or is cancelled, so a
        // recycled holder does not reappear shifted.
        getDefaultUIUtil().clearView(foregroundView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Reordering is never performed, since drag is not enabled.
        return false
    }
}
