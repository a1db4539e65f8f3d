/*
 * Behaves the same as ResendAction: invoking it asks the presenter to request the code.
 */
package ru.syneren.eshop.ui.loyalty

internal class RetryAction(private val owner: LoyaltyCardInfoFragment) : () -> Unit {

	override fun invoke() {
		owner.presenter.requestCode()
	}

}
