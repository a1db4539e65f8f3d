/*
 * Draws the scan hint overlay: a dark layer over the whole bounds with a rounded window cut out, a
 * white outline around the window and a hint string above it. Paints, path, radius, text and text
 * bounds are built once at construction and reused by each draw call.
 */
package ru.syneren.eshop.ui.scanhint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import org.jetbrains.anko.dip
import ru.eshop.theox.R

class ScanOverlayDrawable(context: Context) : Drawable() {
    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()

        // The window is 80% of the width with a 16:10 ratio. At width 1000 it spans 100 to 900 and
        // is 500 tall, centered vertically.
        val barHeight = 10f * (width * 0.8f) / 16f

        val rect = RectF(
            width * 0.1f,
            (height - barHeight) * 0.5f,
            width * 0.8f + width * 0.1f,
            (height + barHeight) * 0.5f
        )

        // Subtracting textBounds.left centers the drawn glyphs rather than the text origin. The
        // baseline sits 5% of the height above the window.
        val textX = 0.5f * (width - textBounds.width()) - textBounds.left
        val textY = rect.top - 0.05f * height

        path.reset()
        // With EVEN_ODD fill, the area covered by both shapes is left unfilled, which cuts the
        // window out of the dark layer.
        path.addRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CCW)
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)

        canvas.drawPath(path, backgroundPaint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        canvas.drawText(text, textX, textY, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity() = android.graphics.PixelFormat.OPAQUE

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0xA6, 0, 0, 0)
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = context.dip(16).toFloat()
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = context.dip(1).toFloat()
    }

    private val path = Path().apply {
        fillType = Path.FillType.EVEN_ODD
    }

    private val cornerRadius: Float = context.dip(10).toFloat()

    private val text: String = context.getString(R.string.discount_scan_code)

    /**
     * Must stay below textPaint and text, since property initializers run in declaration order.
     */
    private val textBounds = Rect().also {
        textPaint.getTextBounds(text, 0, text.length, it)
    }
}
