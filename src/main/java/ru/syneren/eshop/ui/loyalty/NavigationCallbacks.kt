/*
 * Drives the loyalty card screen's navigation and its pull-to-refresh spinner. Both openers call
 * d, which is Cicerone's newRootScreen, so the back stack is cleared and the new screen becomes
 * the root. The loading methods go through view?, so they do nothing once the fragment's view is
 * gone.
 */
package ru.syneren.eshop.ui.loyalty

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.LoyaltyInfoView
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import ru.syneren.eshop.ui.NavigationScreen

class NavigationCallbacks(private val owner: LoyaltyCardInfoFragment) : LoyaltyInfoView {

	override fun openSuccessScreen() {
		owner.router.d(NavigationScreen(EnterPhoneNumberArgs(), true, true))
	}

	override fun openConfirmCode() {
		owner.router.d(NavigationScreen(ConfirmCodeScreen(), true, true))
	}

	override fun onLoadingShown() {
		owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = true
	}

	override fun onLoadingHidden() {
		owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
	}
}

/** The card screen's router, as LoyaltyCardInfoFragment names it. */
internal typealias LoyaltyInfoContentCallbacks = NavigationCallbacks

/** Cicerone's obfuscated newRootScreen */
private fun Router.d(screen: Screen) = newRootScreen(screen)
