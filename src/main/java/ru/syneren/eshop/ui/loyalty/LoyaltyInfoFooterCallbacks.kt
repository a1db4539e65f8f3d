package ru.syneren.eshop.ui.loyalty

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewActions

/**
 * Команды экрану карты лояльности: индикатор загрузки и ошибка загрузки
 */
internal class LoyaltyInfoFooterCallbacks(private val owner: LoyaltyCardInfoFragment) : LoyaltyInfoViewActions {

    override fun showLoading() {
        owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = true
    }

    override fun hideLoading() {
        owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
    }

    override fun showError() {
        owner.context?.let { Toast.makeText(it, R.string.error_server, Toast.LENGTH_SHORT).show() }
    }

    override fun hideError() {
    }
}
