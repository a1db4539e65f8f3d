/*
 * Builds the catalog categories screen: a pull-to-refresh container, a snapping banner list, a
 * favorites row, a category list with dividers and, on a parent screen, an embedded
 * recommendations fragment. Every click, refresh and menu action is passed to the
 * CategoriesPresenter, which is built from the category and id in CategoriesArgs. The view state,
 * router and error handler reach BaseScreenFragment through the create methods. initialState
 * decides whether the favorites row, the recommendations and the search item are shown. initViews
 * needs the view to exist, because it finds views through requireView and fills the lateinit
 * adapters.
 */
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
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.GroupWithRelations
import kotlinx.serialization.KSerializer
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
import ru.syneren.eshop.ui.recommendations.ArgsFeatureFactory
import ru.syneren.eshop.ui.recommendations.CartArgsFeature
import ru.syneren.eshop.ui.utils.decorations.DividerDecoration
import ru.syneren.eshop.ui.utils.decorations.SpacingItemDecoration

class CategoriesFragment : BaseScreenFragment<CatalogItemDetailsView, SearchListener, 
        InitialState2, CatalogSearchView, CategoriesPresenter, CategoriesArgs>() {

    /** The presenter, for the click handlers of this package */
    internal val viewModel: CategoriesPresenter get() = presenter

    override fun initViews() {
        // The refresh spinner uses the app accent colour. The listener only notifies the presenter
        // and does not hide the spinner itself.
        requireView()
                .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
                .apply {
                    setOnRefreshListener { presenter.onRefresh() }
                    setColorSchemeColors(ContextCompat.getColor(this.context, R.color.accentColor))
                }

        // Banner taps go to onBannerClick and the second callback goes to onBannerOpened. Both are
        // passed to the presenter as they are.
        bannersAdapter = BannersAdapter(
                { item -> presenter.onBannerClick(item) },
                { item -> presenter.onBannerOpened(item) },
        )

        requireView().findViewById<RecyclerView>(ViewIds.bannersRecyclerView).apply {
            adapter = bannersAdapter
            // Nested scrolling is turned off only on API 21 and above. On older devices the
            // RecyclerView keeps its default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
            // 8 dp in pixels, for example 16 px at density 2.0, used as padding on every side.
            val padding = context.dip(8)
            setPadding(padding, padding, padding, padding)
            // With clipping off, banners can draw into the padding area instead of being cut at
            // its edge.
            clipToPadding = false
            clipChildren = false
            // PagerSnapHelper makes a fling settle on one banner at a time.
            PagerSnapHelper().attachToRecyclerView(this)
            addItemDecoration(SpacingItemDecoration(context.dip(8)))
        }

        requireView().findViewById<View>(ViewIds.favoritesView).apply {
            // The favorites row appears only on the parent screen, and its label comes from
            // R.string.catalogFavoritesName.
            visibility = if (initialState.isParent)
                View.VISIBLE
            else
                View.GONE

            findViewById<TextView>(ViewIds.nameText)
                    .text = this.context.getString(R.string.catalogFavoritesName)

            setOnClickListener { presenter.onFavoritesClick() }
            setBackgroundColor(Color.WHITE)
        }

        // Category taps are passed to presenter.onCategorySelected through an explicit Function1
        // object.
        categoriesAdapter = CategoriesAdapter(
                object : Function1<GroupWithRelations, Unit> {
                    override fun invoke(category: GroupWithRelations) {
                        presenter.onCategorySelected(category)
                    }
                }
        )

        requireView().findViewById<RecyclerView>(ViewIds.categoriesRecyclerView).apply {
            adapter = categoriesAdapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
            val dividerColor = ContextCompat.getColor(context, R.color.dividerColor)
            // A half-dp size rounded down to whole pixels, for example 1 px at density 2.0. The 16
            // dp margin is passed as start, and default margins are turned on only for the parent
            // screen.
            val dividerSize = context.dip(0.5f)
            val margin = context.dip(16)
            addItemDecoration(DividerDecoration(
                    color = dividerColor,
                    size = dividerSize,
                    start = margin,
                    useDefaultMargins = initialState.isParent
            ))
        }
        // Only the parent screen shows recommendations. Other screens hide the container and never
        // add the fragment.
        if (initialState.isParent) {
            requireView().findViewById<FrameLayout>(ViewIds.recommendationsContainer).visibility = View.VISIBLE
            // The recommendations fragment is added only once to the child fragment manager
            if (childFragmentManager.findFragmentById(R.id.recommendationsContainer) == null) {
                // The check matters after recreation, when the child fragment manager already
                // holds the restored fragment. Adding it again would stack a second copy.
                childFragmentManager.beginTransaction().apply {
                    add(R.id.recommendationsContainer, argsFragment)
                }.commit()
            }
        } else {
            requireView().findViewById<FrameLayout>(ViewIds.recommendationsContainer).visibility = View.GONE
        }
    }

    override val layoutId: Int = R.layout.catalog_categories_fragment

    /**
     * The toolbar is looked up on each access, so it works only while the view exists.
     */
    override val toolbar: Toolbar get() = requireView().findViewById(ViewIds.toolbar)

    override val serializer: KSerializer<CategoriesArgs> = CategoriesArgs.serializer()
    /**
     * The presenter is built from the category and categoryId carried in the screen args.
     */
    override fun createPresenter(): CategoriesPresenter = CategoriesPresenter(
            args.category, args.categoryId,
    )

    /**
     * Each call creates a new view implementation bound to this fragment.
     */
    override fun createViewState(): CatalogItemDetailsView = CategoriesViewImpl(this)

    /**
     * The router and the error handler are created once with the fragment, so repeated
     * createRouter and createViewMethods calls return the same instances.
     */
    private val categoriesRouter = CategoriesRouter(this)
    override fun createRouter(): CatalogSearchView = categoriesRouter

    private val errorHandler = CategoriesErrorHandler(this)
    override fun createViewMethods(): SearchListener = errorHandler

    override val backIconRes: Int? by lazy(BackIconResolver(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, container, bundle)
        // Without this, the framework would not call onCreateOptionsMenu and onOptionsItemSelected
        // on this fragment.
        setHasOptionsMenu(true)
        return view
    }

    /**
     * The search item is consumed and passed on as presenter.onNext. Any other item returns false,
     * so it is not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.catalog_categories_search -> {
            presenter.onNext()
            true
        }

        else -> false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The search item reference is kept and shown only when initialState.isSearchVisible is
        // set. It stays null if the menu has no item with that id.
        menuSearchItem = menu.findItem(R.id.catalog_categories_search)
        menuSearchItem?.isVisible = initialState.isSearchVisible
    }

    /**
     * Null until the options menu has been created. Only this class can set it.
     */
    var menuSearchItem: MenuItem? = null
        private set

    private val argsFragment: CartArgsFeature
    /**
     * Both adapters are assigned in initViews. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var categoriesAdapter: CategoriesAdapter
    internal lateinit var bannersAdapter: BannersAdapter

    internal val isRoot: Boolean get() = initialState.isParent

    internal val presenter: CategoriesPresenter get() = getPresenter()

    /**
     * Left empty: no extra work runs when the view is destroyed.
     */
    override fun onViewDestroyed() {}

    init {
        // The recommendations fragment is built once per CategoriesFragment instance. The factory,
        // created with false, is handed back to that fragment as its args.
        argsFragment = ArgsFeatureFactory(false).let { factory -> factory.createFragment().also { it.setArgs(factory) } }
    }
}
