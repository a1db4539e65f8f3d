package ru.syneren.eshop.ui.utils.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider line of [size] px and [color] between the items of a list, indented by [start] px from the start and
 * [end] px from the end (the indents only when [useDefaultMargins]); under the last item too when
 * [addDividerToTail].
 */
class DividerDecoration(
    private val color: Int,
    private val size: Int,
    private val start: Int = 0,
    private val end: Int = 0,
    private val useDefaultMargins: Boolean = true,
    private val addDividerToTail: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = this@DividerDecoration.color }

    /**
     * addDividerToTail also puts a line under the last item.
     */
    private fun hasDivider(position: Int, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (addDividerToTail || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves size px under each item that has a line, so the line sits in the gap.
        outRect.set(0, 0, 0, if (hasDivider(parent.getChildAdapterPosition(view), parent)) size else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line spans the list's width inside its padding, not each child's width. start and
        // end apply only when useDefaultMargins.
        val left = parent.paddingLeft + if (useDefaultMargins) start else 0
        val right = parent.width - parent.paddingRight - if (useDefaultMargins) end else 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) continue
            // translationY keeps the line with its item while the item is animated.
            val top = child.bottom + child.translationY
            canvas.drawRect(left.toFloat(), top, right.toFloat(), top + size, paint)
        }
    }
}
