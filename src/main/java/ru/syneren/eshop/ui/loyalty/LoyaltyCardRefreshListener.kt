package ru.syneren.eshop.ui.loyalty

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Свайп вниз на экране карты лояльности: карта загружается заново
 */
internal class LoyaltyCardRefreshListener(private val owner: LoyaltyCardInfoFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The refresh runs through requestCode; the listener keeps no state of its own.
        owner.presenter.requestCode()
    }
}
