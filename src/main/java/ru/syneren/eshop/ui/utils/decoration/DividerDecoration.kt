package ru.syneren.eshop.ui.utils.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider line of [height] px and [color] under each item of a list, from [margin] px after the start to
 * [marginEnd] px before the end; not under the last item. [offsetStartProvider] (position, list) says whether an
 * item gets a divider (e.g. only every other item in a two-column grid).
 *
 * Without a line ([height] 0) it only spaces the items: [leftPx]/[topPx] are added before each item, except the
 * first one when [ignoreFirstItem].
 */
class DividerDecoration(
    private val color: Int = Color.TRANSPARENT,
    private val height: Int = 0,
    private val margin: Int = 0,
    private val marginEnd: Int = 0,
    private val offsetStartProvider: (Int, RecyclerView) -> Boolean = { _, _ -> true },
    private val ignoreFirstItem: Boolean = false,
    private val leftPx: Int = 0,
    private val topPx: Int = 0
) : RecyclerView.ItemDecoration() {

    constructor(lineColor: Int, lineWidth: Int, shouldDivide: (Int, RecyclerView) -> Boolean) :
            this(color = lineColor, height = lineWidth, offsetStartProvider = shouldDivide)

    // paddingLeft and paddingRight become margin and marginEnd, measured from the child's edges.
    constructor(color: Int, size: Int, paddingLeft: Int, paddingRight: Int) :
            this(color = color, height = size, margin = paddingLeft, marginEnd = paddingRight)

    /** A line [marginStart] in from the start when [withStartOffset], else full width */
    constructor(color: Int, height: Int, marginStart: Int, withStartOffset: Boolean) :
            this(color = color, height = height, margin = if (withStartOffset) marginStart else 0)

    // The color is fixed at construction.
    private val paint = Paint().apply { this.color = this@DividerDecoration.color }

    private fun hasDivider(position: Int, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        // The last item never gets a divider, nor does a view without an adapter position. With 5
        // items, only positions 0 to 3 can get one.
        return position != RecyclerView.NO_POSITION && position < count - 1 && offsetStartProvider(position, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only adapter position 0 skips the spacing, and only when ignoreFirstItem is set.
        val spaced = !(ignoreFirstItem && position == 0)
        // The bottom offset reserves the line's height below the item, so the line never covers
        // the next item.
        outRect.set(
            if (spaced) leftPx else 0,
            if (spaced) topPx else 0,
            0,
            if (height > 0 && hasDivider(position, parent)) height else 0
        )
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no line, this decoration only adds spacing.
        if (height <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) continue
            // translationY keeps the line with its item while the item is animated.
            val top = child.bottom + child.translationY
            canvas.drawRect(
                (child.left + margin).toFloat(),
                top,
                (child.right - marginEnd).toFloat(),
                top + height,
                paint
            )
        }
    }
}
