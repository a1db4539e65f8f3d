/*
 * A plain enum naming the same eight units that MeasureSerializer encodes for MeasureUnit.
 */
package app.model

enum class MeasureUnit2 {
    U, KG, GM, LIT, MLIT, SEC, DAY, HOUR
}
