package ru.syneren.eshop.ui.catalog.categories

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r1
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.GroupWithRelations
import kotlinx.serialization.p
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsView
import ru.syneren.eshop.presentation.catalog.CatalogSearchView
import ru.syneren.eshop.presentation.catalog.CategoriesPresenter
import ru.syneren.eshop.presentation.catalog.InitialState2
import ru.syneren.eshop.presentation.catalog.SearchListener
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.categories.adapters.BannersAdapter
import ru.syneren.eshop.ui.catalog.categories.adapters.CategoriesAdapter
import ru.syneren.eshop.ui.createFragment
import ru.syneren.eshop.ui.recommendations.ArgsFeatureFactory
import ru.syneren.eshop.ui.recommendations.CartArgsFeature
import ru.syneren.eshop.ui.utils.decorations.DividerDecoration
import ru.syneren.eshop.ui.utils.decorations.SpacingItemDecoration

internal class CategoriesFragment : BaseScreenFragment<CatalogItemDetailsView, SearchListener, 
        InitialState2, CatalogSearchView, CategoriesPresenter, CategoriesArgs>() {

    override fun setupViews() {
        requireView()
                .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
                .apply {
                    setOnRefreshListener { presenter.onRefresh() }
                    setColorSchemeColors(ContextCompat.getColor(this.context, R.color.accentColor))
                }

        bannersAdapter = BannersAdapter(
                { item -> presenter.onBannerClick(item) },
                { item -> presenter.onBannerActionClick(item) },
                state.bannerStyle,
                state.bannerSize
        )

        requireView().findViewById<RecyclerView>(ViewIds.bannersRecyclerView).apply {
            adapter = bannersAdapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
            val padding = context.dip(8)
            setPadding(padding, padding, padding, padding)
            clipToPadding = false
            clipChildren = false
            r1().a(this)
            addItemDecoration(SpacingItemDecoration(context.dip(8)))
        }

        requireView().findViewById<View>(ViewIds.favoritesView).apply {
            visibility = if (state.isRoot)
                View.VISIBLE
            else
                View.GONE

            findViewById<TextView>(ViewIds.nameText)
                    .text = this.context.getString(R.string.catalogFavoritesName)

            setOnClickListener { presenter.onFavoritesClick() }
            setBackgroundColor(Color.WHITE)
        }

        categoriesAdapter = CategoriesAdapter(
                object : Function1<GroupWithRelations, Unit> {
                    override fun invoke(category: GroupWithRelations) {
                        presenter.onCategoryClick(category)
                    }
                }
        )

        requireView().findViewById<RecyclerView>(ViewIds.categoriesRecyclerView).apply {
            adapter = categoriesAdapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
            val dividerColor = ContextCompat.getColor(context, R.color.dividerColor)
            val dividerSize = context.dip(0.5f)
            val margin = context.dip(16)
            addItemDecoration(DividerDecoration(
                    color = dividerColor,
                    size = dividerSize,
                    start = margin,
                    useDefaultMargins = state.isRoot
            ))
        }
        if (state.isRoot) {
            requireView().findViewById<FrameLayout>(ViewIds.recommendationsContainer).visibility = View.VISIBLE
            // The recommendations fragment is added only once to the child fragment manager
            if (!childFragmentManager.fragments.contains(argsFragment)) {
                childFragmentManager.beginTransaction().apply {
                    a(R.id.recommendationsContainer, argsFragment)
                }.b()
            }
        } else {
            requireView().findViewById<FrameLayout>(ViewIds.recommendationsContainer).visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int = R.layout.catalog_categories_fragment

    override fun getToolbar(): Toolbar = requireView().findViewById(ViewIds.toolbar)

    override fun getStateSaver(): p<CategoriesArgs> = CategoriesArgs.serializer()
    override fun createInitialState(): CategoriesPresenter = CategoriesPresenter(
            args.categoryId, args.categoryName,
    )

    override fun createStateHolder(): CatalogItemDetailsView = CategoriesViewImpl(this)

    private val router = CategoriesRouter(this)
    override fun getViewCallbacks(): CatalogSearchView = router

    private val errorHandler = CategoriesErrorHandler(this)
    override fun getNavigatorHolder(): SearchListener = errorHandler

    override val backButtonIconResource: Int? by lazy(BackIconResolver(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, container, bundle)
        g(true)
        return view
    }

    override fun b(item: MenuItem): Boolean = when (item.itemId) {
        R.id.catalog_categories_search -> {
            presenter.onSearchClick()
            true
        }

        else -> false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menuSearchItem = menu.findItem(R.id.catalog_categories_search)
        menuSearchItem?.isVisible = state.isSearchVisible
    }

    var menuSearchItem: MenuItem? = null
        private set

    private val argsFragment: CartArgsFeature
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var bannersAdapter: BannersAdapter

    init {
        argsFragment = ArgsFeatureFactory(false).createFragment()
    }
}
