/*
 * Serializable loyalty settings whose defaults fill in any field missing from decoded data;
 * LoyaltySettings is another name for the same class.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable

@Serializable
data class Loyalty(
    val cardAuthType: LoyaltyAuthType = LoyaltyAuthType.CARD_NUMBER,
    val showCloudLoyaltyHistory: Boolean = true,
    val showPhoneNumberOnly: Boolean = false,
    val cardType: LoyaltyCardType = LoyaltyCardType.NUMERIC
)

typealias LoyaltySettings = Loyalty
