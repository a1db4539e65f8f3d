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
import ru.syneren.eshop.recommendations2.RecommendationsState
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

    private val recommendationsViewImpl = RecommendationsViewImpl(this)
    private val recommendationsEvent = RecommendationsEventImpl()

    override val stateSerializer: KSerializer<Args> = Args.serializer()

    // Инициализация RecyclerView и адаптера
    override fun initViews() {
        recommendationsAdapter = RecommendationsAdapter(
                onRecommendationClick = presenter::onRecommendationClick,
                onAddToCartClick =
                presenter::onIncreaseShoppingCartClick,
        imageLoader = imageProvider.imageLoader
        )

        val recyclerView = recommendationsView
        recyclerView.addItemDecoration(ItemSpacingDecoration(
                left = recyclerView.context.dip(8),
                top = recyclerView.context.dip(16),
                bottom = recyclerView.context.dip(24)
        ))
        recyclerView.adapter = recommendationsAdapter
    }

    override fun createPresenter(): RecommendationsPresenter =
        RecommendationsPresenter(dependencies.configuration)

    override fun createViewState(): RecommendationsViewState = RecommendationsViewStateImpl(fragment = this)

    override fun createView(): RecommendationsView = recommendationsViewImpl

    override fun createEventRelay(): RecommendationsEvent = recommendationsEvent

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.recommendations_fragment, container, false)!!



    override fun onDestroyView() {

        super.onDestroyView()
    }

    @Serializable
    data class Args(
            val isFromShoppingCart: Boolean
    ) : FragmentHost<RecommendationsFragment>(
            fragmentProvider = ::RecommendationsFragment
    )
}
