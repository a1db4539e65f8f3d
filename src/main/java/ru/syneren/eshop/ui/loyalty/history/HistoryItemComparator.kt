/*
 * The item comparison for the history diff: two entries match only when they are equal by equals.
 */
package ru.syneren.eshop.ui.loyalty.history

import app.model.CloudLoyaltyHistory

internal object HistoryItemComparator : (CloudLoyaltyHistory, CloudLoyaltyHistory) -> Boolean {
    override fun invoke(old: CloudLoyaltyHistory, new: CloudLoyaltyHistory): Boolean =
        old == new
}
