package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.Serializable
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.ui.FragmentHost

@Serializable
data class EnterDiscountNumberArgs(val loyaltyCard: LoyaltyCard) :
        FragmentHost<LoyaltyCardInfoFragment>(LoyaltyScanPresenterFactory) {

    override fun toString() = "Args(loyaltyCard=$loyaltyCard)"
}
