/*
 * Applies each thumb move to the owning FilterRangeView. Thumb 0 sets its minValue and any other
 * index sets maxValue, and the matching label shows the value with the currency symbol.
 * onRangeChanged is then given both bounds.
 */
package ru.syneren.eshop.ui.catalog.filters.views

import android.view.View
import android.widget.TextView
import io.apptik.widget.MultiSlider
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.price.PriceFormatter

internal class RangeThumbListener(private val rangeView: FilterRangeView, private val view: View): MultiSlider.OnThumbValueChangeListener {
    override fun onValueChanged(slider: MultiSlider, thumb: MultiSlider.Thumb, index: Int, value: Int) {
        if (index == 0) {
            rangeView.minValue = value
            view.findViewById<TextView>(ViewIds.minValueLabel).apply {
                val label = "$value ${PriceFormatter.currencySymbol()}"
                text = label
            }
        } else {
            rangeView.maxValue = value
            view.findViewById<TextView>(ViewIds.maxValueLabel).apply {
                val label = "$value ${PriceFormatter.currencySymbol()}"
                text = label
            }
        }
        // Both bounds are passed on every move, the unmoved one kept from setRange or an earlier
        // move.
        rangeView.onRangeChanged(rangeView.minValue, rangeView.maxValue)
    }
}
