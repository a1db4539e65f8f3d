/*
 * Draws a filled rounded rectangle with an outline inside the drawable's bounds; both paints take
 * the same alpha and color filter, so the shape fades and tints as one.
 */
package ru.syneren.eshop.ui.map.marker

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedStrokeDrawable(
    fillColor: Int,
    strokeColor: Int,
    private val strokeWidth: Float,
    private val cornerRadius: Float = -1F
) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        strokeWidth = this@RoundedStrokeDrawable.strokeWidth
        style = Paint.Style.STROKE
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val height = bounds.height()
        // a negative radius means fully rounded ends
        val cornerRadius = if (cornerRadius < 0) height * 0.5f else cornerRadius

        // Insetting by half the stroke width keeps the stroke, which is centred on the path,
        // inside the bounds: bounds 0..100 by 0..40 with stroke 4 give 2..98 by 2..38, and a
        // radius of -1 becomes 20.
        rect.set(
            bounds.left + strokeWidth * 0.5f,
            bounds.top + strokeWidth * 0.5f,
            bounds.right - strokeWidth * 0.5f,
            bounds.bottom - strokeWidth * 0.5f
        )

        // Fill is painted first so the stroke lies over its edge.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

}
