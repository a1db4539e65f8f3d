/*
 * A condition that holds while the presenter's loyalty info state has no loyalty card.
 */
package ru.syneren.eshop.loyalty3

internal class CardUnboundCondition(
        private val presenter: LoyaltyInfoPresenter
) : Condition {

    override fun invoke() = presenter.loyaltyInfoState.loyaltyCard == null
}
