/*
 * Callable object that asks the card screen's presenter to request a code again.
 */
package ru.syneren.eshop.ui.loyalty

internal class ResendAction(private val owner: LoyaltyCardInfoFragment) : () -> Unit {

	override fun invoke() {
		owner.presenter.requestCode()
	}
}
