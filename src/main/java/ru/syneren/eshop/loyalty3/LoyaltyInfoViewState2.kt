/*
 * Info screen view state: the loaded card, optional cloud loyalty history and the loading flag.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.loyalty2.LoyaltyCard
import app.model.CloudLoyaltyHistory

interface LoyaltyInfoViewState2 {
    var loyaltyCardHistory: List<CloudLoyaltyHistory>?
    var loyaltyCard: LoyaltyCard?
    var isLoadingShowed: Boolean
}
