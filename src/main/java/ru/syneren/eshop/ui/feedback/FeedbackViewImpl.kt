/*
 * Holds the feedback screen's view state and pushes each change into the fragment's views: the
 * refresh spinner, the channel list and the toolbar navigation icon. Each setter updates the
 * widget first and then stores the value. The getter returns that stored value and never reads it
 * back from the widget.
 */
package ru.syneren.eshop.ui.feedback

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.feedback.Feedback
import ru.syneren.eshop.feedback2.FeedbackViewState

class FeedbackViewImpl(private val outer: FeedbackFragment) : FeedbackViewState {
    private var feedbackView: Feedback? = null
    private var isNotMainScreen = false
    /**
     * Starts as true, but the spinner itself is not changed until isLoading is first assigned.
     */
    private var isLoadingShowed = true

    override var isLoading: Boolean
        get() = isLoadingShowed
        set(value) {
            val swipeRefresh = outer.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
            swipeRefresh.isRefreshing = value
            isLoadingShowed = value
        }

    override var feedback: Feedback?
        get() = feedbackView
        set(value) {
            // A null feedback submits an empty list, which clears the channels shown.
            outer.feedbackChannelsAdapter.submitList(value?.elements ?: emptyList())
            feedbackView = value
        }

    override var isBackShown: Boolean
        get() = isNotMainScreen
        set(value) {
            val toolbar = outer.requireView().findViewById<Toolbar>(ViewIds.toolbar)
            if (value) {
                // The back icon hands the click to the activity's own back handling.
                toolbar.setNavigationIcon(R.drawable.main_back)
                toolbar.setNavigationOnClickListener { outer.requireActivity().onBackPressed() }
            } else {
                toolbar.navigationIcon = null
            }
            isNotMainScreen = value
        }
}
