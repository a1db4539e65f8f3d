/*
 * Lists eight measure units as plain constants, with no custom serializer.
 */
package app.model

@Suppress("SpellCheckingInspection")
enum class MeasureUnit3 {
    U, KG, GM, LIT, MLIT, SEC, DAY, HOUR
}
