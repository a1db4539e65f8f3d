/*
 * Hosts the recommendations list screen on the MVP fragment base class. The fragment supplies a
 * presenter built from its Args and a view state that writes recommendations into the adapter. It
 * also supplies a RecommendationsViewImpl, which serves as the router for navigation. initViews
 * wires adapter clicks to presenter methods and sets up the RecyclerView from the inflated layout,
 * so it relies on both the presenter and the view already existing.
 */
package ru.syneren.eshop.ui.recommendations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.android.synthetic.main.recommendations_fragment.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.recommendations2.RecommendationsEvent
import ru.syneren.eshop.recommendations2.RecommendationsPresenter
import ru.syneren.eshop.recommendations2.InitialState as RecommendationsState
import ru.syneren.eshop.recommendations2.RecommendationsView
import ru.syneren.eshop.recommendations2.RecommendationsViewState
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.MvpFragment
import ru.syneren.eshop.ui.recommendations.adapter.RecommendationsAdapter
import ru.syneren.eshop.ui.recommendations.decoration.ItemSpacingDecoration

class RecommendationsFragment : MvpFragment<
        RecommendationsViewState,
        RecommendationsEvent,
        RecommendationsState,
        RecommendationsView,
        RecommendationsPresenter,
        RecommendationsFragment.Args>() {

    // Объявление адаптера
    internal lateinit var recommendationsAdapter: RecommendationsAdapter

    /**
     * Created with the fragment and returned from createRouter on every call.
     */
    private val recommendationsViewImpl = RecommendationsViewImpl(this)
    private val recommendationsEvent = RecommendationsEventImpl()

    override val serializer: KSerializer<Args> = Args.serializer()

    // Инициализация RecyclerView и адаптера
    override fun initViews() {
        // Bound references read presenter right here, so getPresenter must already return the
        // presenter when initViews runs.
        recommendationsAdapter = RecommendationsAdapter(
                onRecommendationClick = presenter::openCatalogItem,
                onAddToCartClick =
                presenter::addItemToCart
        )

        val recyclerView = recommendationsView
        // Spacing is given in dp and converted to pixels. At density 2 this is 16, 32 and 48 px
        // for left, top and bottom.
        recyclerView.addItemDecoration(ItemSpacingDecoration(
                left = recyclerView.context.dip(8),
                top = recyclerView.context.dip(16),
                bottom = recyclerView.context.dip(24)
        ))
        recyclerView.adapter = recommendationsAdapter
    }

    override fun createPresenter(): RecommendationsPresenter =
        RecommendationsPresenter(args.isFromShoppingCart)

    override fun createViewState(): RecommendationsViewState = RecommendationsViewStateImpl(fragment = this)

    override fun createRouter(): RecommendationsView = recommendationsViewImpl

    override fun createViewMethods(): RecommendationsEvent = recommendationsEvent

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.recommendations_fragment, container, false)!!



    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Serialized through RecommendationsArgsSerializer, while FragmentHost builds the fragment
     * from the RecommendationsFragment constructor.
     */
    @Serializable(with = RecommendationsArgsSerializer::class)
    data class Args(
            val isFromShoppingCart: Boolean
    ) : FragmentHost<RecommendationsFragment>(
            createFragment = ::RecommendationsFragment
    )

    /**
     * Calls getPresenter on each access rather than caching it.
     */
    private val presenter: RecommendationsPresenter get() = getPresenter()

    override fun onViewDestroyed() {}
}
