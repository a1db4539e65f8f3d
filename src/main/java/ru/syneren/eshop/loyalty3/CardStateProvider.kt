/*
 * Supplies a fresh LoyaltyInfoLoadingShowedProperty wrapping the presenter's current
 * loyaltyInfoState on each invoke call.
 */
package ru.syneren.eshop.loyalty3

internal class CardStateProvider(
        private val presenter: LoyaltyInfoPresenter
) : Provider<LoyaltyInfoLoadingShowedProperty> {

    override fun invoke() = LoyaltyInfoLoadingShowedProperty(presenter.loyaltyInfoState)
}
