/*
 * Initial info screen state built from configuration: the auth type and an order phone that may be
 * null.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.LoyaltyAuthType

class LoyaltyInfoState(
    var loyaltyType: LoyaltyAuthType,
    val phone: String?,
    displayName: String
)
