package app.model

enum class MeasureUnit {
    U,
    KG, // Килограмм
    GM, // Грамм
    LIT, // Литр
    MLIT, // Миллилитр
    SEC, // Секунда
    DAY, // День
    HOUR, //Час
}
/**
 * Measure is only an alias, so both names denote this enum and its constants.
 */
typealias Measure = MeasureUnit
