package ru.syneren.eshop

/**
 * Declared as LoyaltyCodeType; the alias below also names it LoyaltyCardType.
 */
enum class LoyaltyCodeType {
    NUMERIC, BAR_CODE, QR_CODE
}

/** The loyalty card's look (configuration loyalty.cardType), as the Kotlin code names it. */
typealias LoyaltyCardType = LoyaltyCodeType
