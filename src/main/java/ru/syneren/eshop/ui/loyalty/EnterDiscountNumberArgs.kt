package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.Serializable
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = LoyaltyInfoArgsSerializer::class)
data class EnterDiscountNumberArgs(val loyaltyCard: LoyaltyCard?) :
        FragmentHost<LoyaltyCardInfoFragment>(LoyaltyScanPresenterFactory) {

    /**
     * Replaces the data-class text so it reads "Args(loyaltyCard=...)" instead of the full class
     * name.
     */
    override fun toString() = "Args(loyaltyCard=$loyaltyCard)"
}

/** The loyalty card screen's arguments, as the confirmation screen names them. */
typealias LoyaltyCardArgs = EnterDiscountNumberArgs
