/*
 * Shows a list of feedback channels and passes a tapped channel to FeedbackPresenter. The
 * overrides supply the parts of the screen: a presenter built from the decoded args flag,
 * FeedbackViewImpl as view state, FeedbackLinkOpener to open channels, and an EmptyFeedbackActions
 * instance as router. initViews must run before the view state's feedback is assigned, because
 * that setter submits to the lateinit channel adapter.
 */
package ru.syneren.eshop.ui.feedback

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.KSerializer
import org.jetbrains.anko.dip
import org.jetbrains.anko.withAlpha
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.feedback2.FeedbackChannelView
import ru.syneren.eshop.feedback2.FeedbackDependencies
import ru.syneren.eshop.feedback2.FeedbackPresenter
import ru.syneren.eshop.feedback2.FeedbackRouter
import ru.syneren.eshop.feedback2.FeedbackViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.items.ChannelsAdapter
import ru.syneren.eshop.ui.utils.decorations.DividerDecoration

class FeedbackFragment : BaseScreenFragment<FeedbackViewState, FeedbackChannelView, FeedbackRouter, FeedbackDependencies, FeedbackPresenter, FeedbackArgs>() {
    override val layoutId: Int = R.layout.feedback_fragment

    override val serializer: KSerializer<FeedbackArgs>
        get() = FeedbackArgs.serializer()

    /**
     * Set only in initViews. FeedbackViewImpl reads it, so any access before initViews throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var feedbackChannelsAdapter: ChannelsAdapter
    /**
     * Calls getPresenter on every read and does not cache the result.
     */
    internal val presenter get() = getPresenter()


    companion object {
    }

    /**
     * The args flag is passed straight to the presenter.
     */
    override fun createPresenter(): FeedbackPresenter = FeedbackPresenter(args.isNotMainScreen)
    override fun createViewState(): FeedbackViewState = FeedbackViewImpl(this)
    override fun createRouter(): FeedbackDependencies = EmptyFeedbackActions()
    override fun createViewMethods(): FeedbackChannelView = FeedbackLinkOpener(this)
    override val toolbar: Toolbar get() = requireView().findViewById(ViewIds.toolbar)

    override fun initViews() {
        feedbackChannelsAdapter = ChannelsAdapter {
            presenter.sendFeedback(it)
        }

        requireView().findViewById<RecyclerView>(ViewIds.feedbackChannelsView).apply {
            adapter = feedbackChannelsAdapter

            // The divider colour is 0 with alpha 15, which gives a faint black. Both sizes are
            // converted from dp to pixels for the current density, and a divider is also drawn
            // after the last item.
            addItemDecoration(
                DividerDecoration(
                    0.withAlpha(15),
                    context.dip(1),
                    context.dip(55),
                    addDividerToTail = true
                )
            )
        }


        // A pull to refresh only cancels the presenter's feedback executor. Nothing here reloads
        // the list.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
                .setOnRefreshListener {
                    presenter.cancelFeedbackExecutor()
                }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {}
}
