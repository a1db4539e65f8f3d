package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty2.LoyaltyCard
import app.model.CloudLoyaltyHistory
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewState2
import ru.syneren.eshop.ui.loyalty.view.CloudLoyaltyCard

class EnterDiscountNumberView(
    private val host: LoyaltyCardInfoFragment
) : LoyaltyInfoViewState2 {

    private var loyaltyCard: LoyaltyCard? = null
    private var history: List<CloudLoyaltyHistory>? = null
    private var refreshing = true

    override fun setLoyaltyCard(value: LoyaltyCard?) {
        value?.let {
            host.requireView()
                .findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView).visibility = View.VISIBLE

            val presenterOf = LoyaltyCardInfoFragment.getPresenterOf(host)

            when (presenterOf.authType) {
                LoyaltyAuthType.CLOUD_LOYALTY -> LoyaltyCardInfoFragment.renderCardFor(host, it)
                else -> LoyaltyCardInfoFragment.renderDetailsFor(host, it)
            }
        }
        loyaltyCard = value
    }

    override fun getLoyaltyCard(): LoyaltyCard? = loyaltyCard

    override fun setHistory(value: List<CloudLoyaltyHistory>?) {
        value?.apply {
            // the history block is filled only when it is enabled in the configuration
            if (!LoyaltyCardInfoFragment.getConfigurationOf(host).loyaltySettings.isHistoryEnabled) {
                return@apply
            }

            val isEmpty = this.isEmpty()

            host.view
                ?.findViewById<FrameLayout>(ViewIds.infoContainer)?.isVisible = true

            host.view
                ?.findViewById<RecyclerView>(ViewIds.cl_historyList)?.isVisible = !isEmpty

            host.view
                ?.findViewById<ConstraintLayout>(ViewIds.cl_emptyHistoryList)?.isVisible = isEmpty

            LoyaltyCardInfoFragment.getAdapterOf(host).submitList(value)
        }
        history = value
    }

    override fun getHistory(): List<CloudLoyaltyHistory>? = history

    override fun isRefreshing(): Boolean = refreshing

    override fun setRefreshing(value: Boolean) {
        host.requireView()
            .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = value
        refreshing = value
    }
}
