package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.LoyaltyAuthType

/**
 * Current loyalty type and expected code length for the confirmation code screen
 */
class LoyaltyTypeInfo(
    var loyaltyType: LoyaltyAuthType,
    val codeLength: Int
)
