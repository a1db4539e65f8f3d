/*
 * Sets up the about screen with a horizontally snapping banner list, a vertical block list and
 * pull-to-refresh, and supplies the presenter, router, view state and argument serializer the base
 * screen fragment asks for. initViews creates both adapters before attaching them to their
 * RecyclerViews. AboutViewImpl later pushes data through those same adapter fields, so initViews
 * must have run before any state is set. A refresh swipe is passed on to the presenter.
 */
package ru.syneren.eshop.ui.about

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.about.AboutPresenter
import ru.syneren.eshop.presentation.about.AboutRouter
import ru.syneren.eshop.presentation.about.AboutView
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.about.adapters.AboutBannersAdapter
import ru.syneren.eshop.ui.about.adapters.AboutBlocksAdapter
import ru.syneren.eshop.ui.utils.decorations.SpacingItemDecoration

class AboutFragment : BaseScreenFragment<AboutView.State, AboutView.Methods, AboutView.InitialState, AboutRouter, AboutPresenter, AboutFragment.Args>() {

    override fun createRouter(): AboutRouter = AboutRouterImpl()

    override fun createViewMethods(): AboutView.Methods = AboutMethods()

    override val layoutId: Int = R.layout.about_fragment

    /**
     * Lateinit and assigned in initViews, so reading it earlier throws.
     */
    internal lateinit var aboutBannersAdapter: AboutBannersAdapter

    internal lateinit var aboutBlocksAdapter: AboutBlocksAdapter

    /**
     * Calls getPresenter() on every access instead of caching the result.
     */
    internal val presenter: AboutPresenter get() = getPresenter()

    override val serializer: KSerializer<Args> = Args.serializer()

    override fun initViews() {
        aboutBannersAdapter = AboutBannersAdapter()
        aboutBlocksAdapter = AboutBlocksAdapter()

        requireView().findViewById<RecyclerView>(ViewIds.sliderView).apply {
            adapter = aboutBannersAdapter
            isNestedScrollingEnabled = false
            clipToPadding = false
            clipChildren = false
            // Snapping makes each swipe settle on a single banner, like a pager.
            PagerSnapHelper().attachToRecyclerView(this)
            // Converts 8 dp to pixels for the current screen density.
            addItemDecoration(SpacingItemDecoration(context.dip(8)))
        }

        requireView().findViewById<RecyclerView>(ViewIds.blocksView).apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            // With auto-measure on, the list measures its children and can wrap its content
            // height. Nested scrolling is off and the size is not fixed.
            layoutManager = object : LinearLayoutManager(this@apply.context) {
                override fun isAutoMeasureEnabled(): Boolean {
                    return true
                }
            }
            adapter = aboutBlocksAdapter
        }

        // The swipe only asks the presenter to refresh. The spinner is cleared when
        // AboutViewImpl.loading is set to false.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener { presenter.refresh() }
    }

    override fun createPresenter(): AboutPresenter = AboutPresenter()

    override fun createViewState(): AboutView.State = AboutViewImpl(this)

    override val toolbar: Toolbar
        get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

    override fun onViewDestroyed() {}

    @Serializable(with = AboutArgsSerializer::class)
    class Args : FragmentHost<AboutFragment>(::AboutFragment)
}

typealias Args = AboutFragment.Args
