package ru.syneren.eshop.ui.loyalty

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.LoyaltyInfoView
import ru.syneren.eshop.ui.ArgsFragmentFeature

/**
 * Переходы экрана карты лояльности
 */
internal class LoyaltyInfoContentCallbacks(private val owner: LoyaltyCardInfoFragment) : LoyaltyInfoView {

    override fun onLoadingShown() {
        owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = true
    }

    override fun onLoadingHidden() {
        owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
    }

    override fun showCodeRequest() {
        owner.router.replaceScreen(ArgsFragmentFeature(EnterPhoneNumberArgs(), true, true))
    }

    override fun showCardNumber() {
        owner.router.replaceScreen(ArgsFragmentFeature(DiscountNumberArgs(), true, true))
    }
}
