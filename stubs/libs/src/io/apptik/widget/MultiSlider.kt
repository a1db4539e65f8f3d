// Stand-in for io.apptik MultiSlider (io.apptik.widget.MultiSlider): a range bar with draggable thumbs between min and max.
package io.apptik.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Draws a grey track, a darker span between the first and last thumb, and round thumbs of fixed
 * size and colour. XML attributes are not read, unlike the real widget, which takes its thumb
 * count, range and look from them.
 */
class MultiSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Called when a thumb's value changes. */
    interface OnThumbValueChangeListener {
        fun onValueChanged(multiSlider: MultiSlider, thumb: Thumb, thumbIndex: Int, value: Int)
    }

    class Thumb internal constructor(private val slider: MultiSlider) {
        private var current = 0

        fun getValue(): Int = current

        fun setValue(value: Int): Thumb {
            slider.setThumbValue(this, value)
            return this
        }

        internal fun store(value: Int) {
            current = value
        }
    }

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 2 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; strokeWidth = 2 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    private val thumbs = ArrayList<Thumb>()
    private var listener: OnThumbValueChangeListener? = null
    private var dragged: Thumb? = null

    private var min = 0
    private var max = 100
    private var step = 1

    init {
        setNumberOfThumbs(2)
    }

    fun setNumberOfThumbs(count: Int) {
        thumbs.clear()
        repeat(count) { thumbs.add(Thumb(this)) }
        repositionThumbs()
    }

    fun getThumb(index: Int): Thumb = thumbs[index]

    fun setMin(min: Int) {
        this.min = min
        if (max < min) max = min
        clampThumbs()
    }

    fun setMax(max: Int) {
        this.max = max
        if (min > max) min = max
        clampThumbs()
    }

    fun setStep(step: Int) {
        this.step = maxOf(1, step)
    }

    /** Spreads the thumbs evenly over the range: the first at min, the last at max. */
    fun repositionThumbs() {
        val count = thumbs.size
        for ((i, thumb) in thumbs.withIndex()) {
            val value = if (count <= 1) min else min + (max - min) * i / (count - 1)
            thumb.store(value)
        }
        invalidate()
    }

    fun setOnThumbValueChangeListener(listener: OnThumbValueChangeListener?) {
        this.listener = listener
    }

    private fun clampThumbs() {
        for (thumb in thumbs) thumb.store(thumb.getValue().coerceIn(min, max))
        invalidate()
    }

    /** A thumb stays between its neighbours and within min..max. */
    internal fun setThumbValue(thumb: Thumb, value: Int) {
        val index = thumbs.indexOf(thumb)
        val lower = if (index > 0) thumbs[index - 1].getValue() else min
        val upper = if (index < thumbs.size - 1) thumbs[index + 1].getValue() else max
        val newValue = value.coerceIn(lower, maxOf(lower, upper))
        if (newValue != thumb.getValue()) {
            thumb.store(newValue)
            listener?.onValueChanged(this, thumb, index, newValue)
            invalidate()
        }
    }

    private fun xOf(value: Int): Float {
        val left = paddingLeft + thumbRadius
        val width = width - paddingLeft - paddingRight - 2 * thumbRadius
        return if (max == min) left else left + width * (value - min) / (max - min)
    }

    private fun valueAt(x: Float): Int {
        val left = paddingLeft + thumbRadius
        val width = width - paddingLeft - paddingRight - 2 * thumbRadius
        if (width <= 0f) return min
        val raw = min + ((x - left) / width * (max - min))
        val stepped = Math.round((raw - min) / step) * step + min
        return stepped.coerceIn(min, max)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(xOf(min), y, xOf(max), y, trackPaint)
        if (thumbs.size >= 2) canvas.drawLine(xOf(thumbs.first().getValue()), y, xOf(thumbs.last().getValue()), y, rangePaint)
        for (thumb in thumbs) canvas.drawCircle(xOf(thumb.getValue()), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || thumbs.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // the nearest thumb; of thumbs on one spot, the one that can move towards the touch
                dragged = thumbs.withIndex().minWithOrNull(compareBy<IndexedValue<Thumb>>(
                    { Math.abs(xOf(it.value.getValue()) - event.x) },
                    { if (event.x > xOf(it.value.getValue())) -it.index else it.index }
                ))?.value
                parent?.requestDisallowInterceptTouchEvent(true)
                dragged?.let { setThumbValue(it, valueAt(event.x)) }
            }
            MotionEvent.ACTION_MOVE -> dragged?.let { setThumbValue(it, valueAt(event.x)) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragged?.let { setThumbValue(it, valueAt(event.x)) }
                dragged = null
            }
        }
        return true
    }
}
