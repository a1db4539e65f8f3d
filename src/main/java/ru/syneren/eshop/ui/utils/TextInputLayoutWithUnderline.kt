/*
 * A TextInputLayout that drops its background and draws its own colored underline, using the error
 * color while an error text is set. Underline width, colors and a hide flag come from the
 * underline styleable. The caller's padding is stored separately so extra bottom room for the
 * underline can be added on top of it. Both setPadding and initPadding end in correctPadding, the
 * only path that passes padding to the framework. onDraw paints the underline inside that extra
 * bottom room before the layout draws its own content.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.Styleables

open class TextInputLayoutWithUnderline : TextInputLayout {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomSpacing: Int
    private val underlineWidth: Int
    private val underlineColor: Int
    private val underlineErrorColor: Int
    private val hideUnderline: Boolean

    private var innerPaddingLeft: Int = 0
    private var innerPaddingTop: Int = 0
    private var innerPaddingRight: Int = 0
    private var innerPaddingBottom: Int = 0
    /**
     * Bottom room reserved for the underline, added on top of innerPaddingBottom.
     */
    private var extraPaddingBottom: Int = 0

    /**
     * The setter calls postInvalidate so the underline color is redrawn, and it can be called from
     * any thread.
     */
    var isError: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        bottomSpacing = dip(0) 			// Space between EditText's bottom border and colored underline

        background = null
        val underlineAttrs = context.theme.obtainStyledAttributes(attrs, Styleables.underline, 0, 0)
        try {
            // Widths of 2px and more are drawn at half thickness
            val width = underlineAttrs.getDimensionPixelSize(3, 1)
            // Indices 3, 1, 2 and 0 give width, color, error color and the hide flag. A width of
            // 4px is drawn as 2px and 3px as 1px through integer division; 1px stays 1px.
            underlineWidth = if (width >= 2) width / 2 else width
            underlineColor =
                underlineAttrs.getColor(1, ContextCompat.getColor(context, R.color.dividerColor))
            underlineErrorColor =
                underlineAttrs.getColor(2, ContextCompat.getColor(context, R.color.shoppingCart_order_error))
            hideUnderline = underlineAttrs.getBoolean(0, false)

        } finally {
            underlineAttrs.recycle()
        }

        // Reads XML padding; android:padding serves as the default for any side that is not given
        // on its own.
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.padding, android.R.attr.paddingLeft,
                android.R.attr.paddingTop, android.R.attr.paddingRight,
                android.R.attr.paddingBottom
            )
        ).apply {
            try {
                val paddingDefault = getDimensionPixelSize(0, 0)
                innerPaddingLeft = getDimensionPixelSize(1, paddingDefault)
                innerPaddingTop = getDimensionPixelSize(2, paddingDefault)
                innerPaddingRight = getDimensionPixelSize(3, paddingDefault)
                innerPaddingBottom = getDimensionPixelSize(4, paddingDefault)
            } finally {
                recycle()
            }
        }

        initPadding()
    }

    /**
     * The framework receives the caller's bottom padding plus extraPaddingBottom, so paddingBottom
     * reports more than was set.
     */
    private fun correctPadding() {
        super.setPadding(
            innerPaddingLeft, innerPaddingTop, innerPaddingRight,
            innerPaddingBottom + extraPaddingBottom
        )
    }

    private fun initPadding() {
        // With hideUnderline no room is reserved beyond bottomSpacing. Otherwise, for example, a
        // width of 2px and a bottomSpacing of 0 give 2px of extra room.
        extraPaddingBottom = when {
            hideUnderline -> bottomSpacing
            else -> bottomSpacing + underlineWidth
        }

        correctPadding()
    }

    override fun onDraw(canvas: Canvas) {
        // Adding the scroll offsets keeps the underline on the visible area when the view is
        // scrolled.
        val left = scrollX.toFloat() + paddingLeft
        val right = scrollX.toFloat() + width - paddingRight
        // paddingBottom already includes extraPaddingBottom, so with bottomSpacing 0 the underline
        // rectangle of height underlineWidth exactly fills the reserved strip.
        val bottom = scrollY.toFloat() + height - paddingBottom + bottomSpacing
        paint.alpha = 255
        when {
            hideUnderline -> { /* Do not draw underline if hide */
            }
            isError -> {
                paint.color = underlineErrorColor
                canvas.drawRect(left, bottom, right, bottom + underlineWidth, paint)
            }
            else -> {
                paint.color = underlineColor
                canvas.drawRect(left, bottom, right, bottom + underlineWidth, paint)
            }
        }

        // The underline is drawn first, so the layout's own drawing lands on top of it.
        super.onDraw(canvas)
    }

    override fun setPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Stores the caller's values and leaves the underline room to correctPadding.
        innerPaddingLeft = left
        innerPaddingTop = top
        innerPaddingRight = right
        innerPaddingBottom = bottom

        correctPadding()
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Any non-null text, even an empty one, sets the error state; only null clears it.
        isError = errorText != null
    }
}
