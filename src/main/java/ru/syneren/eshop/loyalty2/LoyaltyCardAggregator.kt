/*
 * Pairs a loyalty card with its cloud loyalty history, which may be null.
 */
package ru.syneren.eshop.loyalty2

import app.model.CloudLoyaltyHistory

data class LoyaltyCardAggregator(
    val loyaltyCard: LoyaltyCard,

    val loyaltyCardHistory: List<CloudLoyaltyHistory>? = null
) {
    companion object
}
