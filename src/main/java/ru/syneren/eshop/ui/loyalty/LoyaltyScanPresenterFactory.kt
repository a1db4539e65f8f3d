/*
 * A no-argument function object that creates a new LoyaltyCardInfoFragment on each call.
 */
package ru.syneren.eshop.ui.loyalty

object LoyaltyScanPresenterFactory : () -> LoyaltyCardInfoFragment {
    override fun invoke(): LoyaltyCardInfoFragment =
        LoyaltyCardInfoFragment()
}
