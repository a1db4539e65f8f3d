/*
 * Carries the auth type that picks GetLoyaltyCardUseCase's card source.
 */
package ru.syneren.eshop.loyalty

import ru.syneren.eshop.LoyaltyAuthType

data class LoyaltyTypeParams(
    val loyaltyType: LoyaltyAuthType
) {
    override fun toString() = "Params(loyaltyType=$loyaltyType)"
}
