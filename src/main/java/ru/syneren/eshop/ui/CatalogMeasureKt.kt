/*
 * Maps catalog measure units to display text: MeasureUnit2 converts one-to-one to MeasureUnit3,
 * and format picks a string resource for it, using plural forms for the time units.
 */
package ru.syneren.eshop.ui

import android.content.Context
import ru.eshop.theox.R
import app.model.MeasureUnit2
import app.model.MeasureUnit3

/**
 * пробуем преобразовать меру измерения в человекочитаемый текст (что бы даже были склонения)
 */
fun MeasureUnit3.format(
    context: Context,
    quantity: Float
) = when (this) {
    MeasureUnit3.U -> context.getString(R.string.catalog_measureUnits)
    MeasureUnit3.KG -> context.getString(R.string.catalog_measureKg)
    MeasureUnit3.GM -> context.getString(R.string.catalog_measureGm)
    MeasureUnit3.LIT -> context.getString(R.string.catalog_measureLit)
    MeasureUnit3.MLIT -> context.getString(R.string.catalog_measureMlit)
    // Time units pick a plural form from the quantity truncated to Int, so 2.7 seconds uses the
    // form for 2. Only the unit word is returned, not the number, and the other units ignore
    // quantity.
    MeasureUnit3.SEC -> context.resources.getQuantityString(
        R.plurals.catalog_measureSeconds,
        quantity.toInt()
    )
    MeasureUnit3.DAY -> context.resources.getQuantityString(
        R.plurals.catalog_measureDays,
        quantity.toInt()
    )
    MeasureUnit3.HOUR -> context.resources.getQuantityString(
        R.plurals.catalog_measureHours,
        quantity.toInt()
    )
}

/**
 * This is an exhaustive when expression, so a new MeasureUnit2 constant fails to compile until it
 * gets a branch.
 */
fun MeasureUnit2.toCatalogMeasure() = when (this) {

    MeasureUnit2.U -> MeasureUnit3.U
    MeasureUnit2.KG -> MeasureUnit3.KG
    MeasureUnit2.GM -> MeasureUnit3.GM
    MeasureUnit2.LIT -> MeasureUnit3.LIT
    MeasureUnit2.MLIT -> MeasureUnit3.MLIT
    MeasureUnit2.SEC -> MeasureUnit3.SEC
    MeasureUnit2.DAY -> MeasureUnit3.DAY
    MeasureUnit2.HOUR -> MeasureUnit3.HOUR
}
