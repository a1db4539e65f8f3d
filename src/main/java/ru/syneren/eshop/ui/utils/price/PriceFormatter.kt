package ru.syneren.eshop.ui.utils.price

import android.content.Context
import app.model.MeasureUnit3
import java.text.DecimalFormat
import ru.syneren.eshop.ui.format

/** Prices of catalog items: "120 ₽", or "120 ₽ / 0.5 кг" when the price is given for another amount than one piece. */
object PriceFormatter {

    fun currencySymbol(): String = "₽"

    fun format(price: Float, unit: Float, measure: MeasureUnit3, context: Context): String {
        val priceText = "${DecimalFormat("#.##").format(price)} ${currencySymbol()}"
        // The unit is compared with 1f exactly. For example, a price of 120.5 per 1 U gives "120.5
        // ₽", and any other amount or measure appends " / amount unit".
        return if (unit == 1f && measure == MeasureUnit3.U) {
            priceText
        } else {
            "$priceText / ${DecimalFormat("#.###").format(unit)} ${measure.format(context, unit)}"
        }
    }
}
