/*
 * Holds the loyalty screen's view state and pushes each assigned value straight into the host
 * fragment's views through property setters. A card makes the card view visible and is rendered
 * one of two ways, depending on the presenter's loyalty type. History is shown only when the
 * configuration enables it, switching between the list and an empty placeholder and feeding the
 * adapter. The loading flag drives the swipe-refresh spinner.
 */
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

    override var loyaltyCard: LoyaltyCard? = null

        set(value) {
        // A null card leaves the views as they are, but it is still stored below.
        value?.let {
            host.requireView()
                .findViewById<CloudLoyaltyCard>(ViewIds.loyaltyCardView).visibility = View.VISIBLE

            val presenterOf = LoyaltyCardInfoFragment.getPresenterOf(host)

            // Only CLOUD_LOYALTY gets the card rendering, and every other auth type falls through
            // to the details rendering.
            when (presenterOf.loyaltyType) {
                LoyaltyAuthType.CLOUD_LOYALTY -> LoyaltyCardInfoFragment.renderCardFor(host, it)
                else -> LoyaltyCardInfoFragment.renderDetailsFor(host, it)
            }
        }
        field = value
    }

    override var loyaltyCardHistory: List<CloudLoyaltyHistory>? = null

        set(value) {
        value?.apply {
            // the history block is filled only when it is enabled in the configuration
            if (!LoyaltyCardInfoFragment.getConfigurationOf(host).loyalty.showCloudLoyaltyHistory) {
                // This leaves only the apply block, so the list is still stored in field even when
                // the block stays hidden.
                return@apply
            }

            // For an empty list, the container is shown, the list is hidden and the empty
            // placeholder is visible.
            val isEmpty = this.isEmpty()

            // Unlike the other setters, this uses host.view with safe calls, so a missing view
            // silently skips the update instead of throwing.
            host.view
                ?.findViewById<FrameLayout>(ViewIds.infoContainer)?.isVisible = true

            host.view
                ?.findViewById<RecyclerView>(ViewIds.cl_historyList)?.isVisible = !isEmpty

            host.view
                ?.findViewById<ConstraintLayout>(ViewIds.cl_emptyHistoryList)?.isVisible = isEmpty

            LoyaltyCardInfoFragment.getAdapterOf(host).submitList(value)
        }
        field = value
    }

    /**
     * The initial true does not run the setter, so the spinner is untouched until the first
     * assignment.
     */
    override var isLoadingShowed: Boolean = true

        set(value) {
        host.requireView()
            .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = value
        field = value
    }
}
