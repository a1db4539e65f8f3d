// Stand-in for PageIndicatorView (com.rd.PageIndicatorView): a row of dots, one per page, the selected one highlighted.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws plain dots with a fixed 3dp radius and 8dp gaps. XML attributes are not read, and there is
 * no animation or ViewPager binding, all of which the real view offers.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedPosition = 0

    var selectedColor: Int = Color.WHITE
    var unselectedColor: Int = Color.parseColor("#66ffffff")

    /** Number of pages (dots). */
    var count: Int = 0
        set(value) {
            field = maxOf(0, value)
            if (selectedPosition >= field) selectedPosition = maxOf(0, field - 1)
            requestLayout()
            invalidate()
        }

    fun setSelection(position: Int) {
        if (position < 0 || position >= count) return
        selectedPosition = position
        invalidate()
    }

    fun getSelection(): Int = selectedPosition

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * spacing
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selectedPosition) selectedColor else unselectedColor
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }
}
