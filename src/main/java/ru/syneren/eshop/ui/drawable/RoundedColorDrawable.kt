/*
 * Fills its bounds with one color as a rounded rectangle. A negative corner radius means half the
 * bounds height.
 */
package ru.syneren.eshop.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Круглый закрашенный цветом (color) фон
 */
class RoundedColorDrawable(color: Int, private val cornerRadius: Float) : Drawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A reused RectF, so each draw copies the integer bounds without allocating.
     */
    private val bounds: RectF = RectF()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        val boundsHeight = getBounds().height().toFloat()
        // For example, cornerRadius -1 with height 40 gives radius 20, which fully rounds the
        // 40-pixel-high ends.
        val radius = if (cornerRadius < 0) boundsHeight * 0.5f else cornerRadius
        bounds.set(getBounds())
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun getOpacity(): Int = paint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
