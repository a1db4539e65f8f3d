/*
 * Pull-to-refresh handler that asks the presenter to refresh its state; the spinner keeps turning
 * until something sets isRefreshing to false.
 */
package ru.syneren.eshop.ui.loyalty

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val owner: LoyaltyCardInfoFragment) : SwipeRefreshLayout.OnRefreshListener {

	override fun onRefresh() {
		owner.presenter.refreshState()
	}
}
