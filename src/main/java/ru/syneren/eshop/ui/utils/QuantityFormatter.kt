package ru.syneren.eshop.ui.utils

import android.content.Context
import app.model.MeasureUnit3
import java.text.DecimalFormat
import ru.syneren.eshop.ui.format

/** An amount of an item with its measure unit, e.g. "2 шт", "0.5 кг". */
object QuantityFormatter {

    /**
     * Up to three decimals with trailing zeros dropped, using the default locale's separator. For
     * example, 0.5 gives "0.5" and 2.0 gives "2".
     */
    fun format(value: Float, unit: MeasureUnit3, context: Context): String =
        "${DecimalFormat("#.###").format(value)} ${unit.format(context, value)}"
}
