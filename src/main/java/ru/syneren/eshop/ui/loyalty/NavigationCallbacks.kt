package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.loyalty3.LoyaltyInfoView
import ru.syneren.eshop.ui.NavigationScreen

class NavigationCallbacks(private val owner: LoyaltyCardInfoFragment) : LoyaltyInfoView {

	override fun openSuccessScreen() {
		owner.router.d(NavigationScreen(EnterPhoneNumberArgs(), true, true))
	}

	override fun openConfirmCode() {
		owner.router.d(NavigationScreen(ConfirmCodeScreen(), true, true))
	}
}
