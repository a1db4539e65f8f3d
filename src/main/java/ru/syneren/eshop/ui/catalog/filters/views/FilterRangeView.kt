/*
 * Two-thumb price range picker. setRange sizes the slider, places both thumbs inside the bounds
 * and labels both ends with the currency symbol. RangeThumbListener then keeps minValue, maxValue
 * and the labels in step as thumbs move, and calls onRangeChanged with both bounds after each
 * move, so minValue and maxValue are written from both places.
 */
package ru.syneren.eshop.ui.catalog.filters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.apptik.widget.MultiSlider
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.price.PriceFormatter
import android.widget.LinearLayout

class FilterRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Receives the current lower and upper bound after each thumb move; ignores them by default.
     */
    var onRangeChanged: (min: Int, max: Int) -> Unit = NoOpRangeChangeListener::ignoreRangeChange

    internal var minValue = 0
    internal var maxValue = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.filter_range_view, this, true)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        view.findViewById<MultiSlider>(ViewIds.rangeBar).apply {
            // Thumb 0 is the lower bound and thumb 1 the upper, as RangeThumbListener reads them.
            setNumberOfThumbs(2)
            setOnThumbValueChangeListener(RangeThumbListener(this@FilterRangeView, view))
        }
    }

    fun setRange(min: Int, max: Int, selectedMin: Int, selectedMax: Int) {
        // An inverted range is ignored and leaves the slider, labels and bounds as they were.
        if (min > max) return
        // the bounds reported with a moved thumb start at the shown selection
        minValue = maxOf(selectedMin, min)
        maxValue = minOf(selectedMax, max)
        // Collapsing to 0 and then setting max before min keeps the slider's min from passing its
        // max partway through when the bounds are non-negative.
        findViewById<MultiSlider>(ViewIds.rangeBar).setMin(0)
        findViewById<MultiSlider>(ViewIds.rangeBar).setMax(0)
        findViewById<MultiSlider>(ViewIds.rangeBar).setMax(max)
        findViewById<MultiSlider>(ViewIds.rangeBar).setMin(min)
        findViewById<MultiSlider>(ViewIds.rangeBar).setStep(1)
        findViewById<MultiSlider>(ViewIds.rangeBar).repositionThumbs()

        // Thumbs are clamped like the bounds: setRange(100, 500, 50, 600) puts them at 100 and
        // 500, and both labels read 100 and 500.
        if (selectedMin < min)
            findViewById<MultiSlider>(ViewIds.rangeBar).getThumb(0).setValue(min)
        else
            findViewById<MultiSlider>(ViewIds.rangeBar).getThumb(0).setValue(selectedMin)

        if (selectedMax > max)
            findViewById<MultiSlider>(ViewIds.rangeBar).getThumb(1).setValue(max)
        else
            findViewById<MultiSlider>(ViewIds.rangeBar).getThumb(1).setValue(selectedMax)

        findViewById<TextView>(ViewIds.minValueLabel).apply {
            val value = "$minValue ${PriceFormatter.currencySymbol()}"
            text = value
        }

        findViewById<TextView>(ViewIds.maxValueLabel).apply {
            val value = "$maxValue ${PriceFormatter.currencySymbol()}"
            text = value
        }
    }

    private object NoOpRangeChangeListener {
        @Suppress("UNUSED_PARAMETER")
        fun ignoreRangeChange(min: Int, max: Int) {}
    }
}
