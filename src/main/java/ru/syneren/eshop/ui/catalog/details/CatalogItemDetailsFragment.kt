/*
 * Shows the details screen for one catalog product: a toolbar, a horizontally snapping image
 * slider with a page indicator, a list of selectable properties, an optional label, favorite and
 * share menu items and, when enabled, a recommendations child fragment. The cart button,
 * availability block and recommendations are shown or hidden from the base class's initial state,
 * and the presenter is built from the fragment's args. Helper listeners and the state renderer are
 * constructed with this fragment, and the internal members give code outside the class access to
 * views, presenter, state and price-bar updates. While the scroll view moves, the single price
 * holder view is moved between its inline container and a footer.
 */
package ru.syneren.eshop.ui.catalog.details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.android.synthetic.main.catalog_item_details_fragment.*
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewPositionUtils
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsPresenter
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsView2
import ru.syneren.eshop.presentation.catalog.FavoriteProductsView
import ru.syneren.eshop.presentation.catalog.InitialState3
import ru.syneren.eshop.presentation.catalog.ProductsState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.details.adapters.CatalogItemSelectablePropertiesAdapter
import ru.syneren.eshop.ui.catalog.details.adapters.CatalogItemSliderAdapter
import ru.syneren.eshop.ui.drawable.RoundedColorDrawable
import ru.syneren.eshop.ui.catalog.details.views.DetailsView
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.recommendations.ArgsFeatureFactory
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class CatalogItemDetailsFragment :
    BaseScreenFragment<ProductsState, FavoriteProductsView, InitialState3, CatalogItemDetailsView2, CatalogItemDetailsPresenter, CatalogItemDetailsArgs>() {

    companion object {}

    /**
     * Builds the views once the layout exists. The adapters are lateinit and are assigned only
     * here, so showImages and any use of the properties adapter must come after this call.
     */
    override fun initViews() {
        toolbar.title = getString(R.string.catalog_itemDetailsTitle)
        addToCartButton.isVisible = initialState.isEnableShoppingCart
        availabilityRoot.isVisible = initialState.isAvailabilityButtonVisible

        mainScrollView.setOnScrollChangeListener(ScrollPositionListener(this))

        // If the scroll view already has a valid layout, the price position can be measured now.
        // Otherwise the measurement waits for the layout change listener, because positions read
        // before layout would be meaningless.
        if (ViewCompat.isLaidOut(mainScrollView) && !mainScrollView.isLayoutRequested) {
            mainScrollView.scrollTo(0, 0)
            // The synthetic view may be null, so the price layout is only updated when the inline
            // container is present.
            defaultPriceContainer?.let {
                updatePriceLayout(
                    mainScrollView.scrollY,
                    ViewPositionUtils.getRelativeBottom(it, mainScrollView)
                )
            }

        } else {
            mainScrollView.addOnLayoutChangeListener(LayoutChangeListener(this))
        }

        // The PagerSnapHelper makes the horizontal slider settle on one image per swipe.
        val snapHelper = PagerSnapHelper()
        imageSlider.setLayoutManager(LinearLayoutManager(imageSlider.context, LinearLayoutManager.HORIZONTAL, false))
        snapHelper.attachToRecyclerView(imageSlider)
        imageSlider.addOnScrollListener(SliderScrollListener(this))
        catalogItemSliderAdapter = CatalogItemSliderAdapter(
            SliderPageSelectedHandler(
                this
            )
        )
        imageSlider.adapter = catalogItemSliderAdapter

        val themeAccent =
            ResourcesCompat.getColor(resources, R.color.accentColor, null)
        sliderIndicator.run {
            selectedColor = themeAccent
            unselectedColor = ColorUtils.setAlphaComponent(themeAccent, 0x81)
        }

        catalogItemSelectablePropertiesAdapter =
            CatalogItemSelectablePropertiesAdapter(PropertySelectedHandler(this))
        selectablePropertiesList.adapter = catalogItemSelectablePropertiesAdapter
        selectablePropertiesList.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(context!!, R.color.catalog_detailsDivider),
                dip(1),
                dip(16)
            )
        )

        // The recently viewed items below the product, added once to the child fragment manager
        if (initialState.isRecommendationsVisible && childFragmentManager.findFragmentById(R.id.recommendationsContainer) == null) {
            val recommendations = ArgsFeatureFactory(false)
            childFragmentManager.beginTransaction()
                .add(R.id.recommendationsContainer, recommendations.createFragment().also { it.setArgs(recommendations) })
                .commit()
        }
    }

    override val backIconRes: Int? = R.drawable.main_back
    override val layoutId = R.layout.catalog_item_details_fragment
    override val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    override val serializer = CatalogItemDetailsArgs.serializer()

    /**
     * The product id, preselected entries and the shopping-cart flag all come from the
     * deserialized args.
     */
    override fun createPresenter() = CatalogItemDetailsPresenter(
        args.catalogItemId,
        args.selectedEntries,
        args.isFromShoppingCart
    )

    /**
     * Both helpers are created once per fragment instance. createRouter and createViewMethods hand
     * out these same objects every time they are called.
     */
    private val presenterListener: CatalogItemDetailsView2 = CatalogItemCartListener(this)
    private val viewListener: FavoriteProductsView = CatalogItemViewMethods(this)

    override fun createViewState(): ProductsState = CatalogItemStateRenderer(this)
    override fun createRouter() = presenterListener
    override fun createViewMethods(): FavoriteProductsView = viewListener
    internal var menuFavoriteItem: MenuItem? = null

    internal val root: View get() = requireView()
    internal val model: CatalogItemDetailsPresenter get() = presenter
    internal val presenterState: InitialState3 get() = initialState
    internal fun updatePriceBar(scrollY: Int, relativeBottom: Int) = updatePriceLayout(scrollY, relativeBottom)

    /**
     * Moves the price holder to the footer once scrollY - relativeBottom + 9 > 0, and back to its
     * inline container otherwise. For example, with relativeBottom 505, scrollY 500 gives 4 and
     * the price moves to the footer, while scrollY 490 gives -6 and it stays inline.
     */
    private fun updatePriceLayout(
        scrollY: Int,
        relativeBottom: Int
    ) {
        if (scrollY - relativeBottom + 9 > 0) {
            // Блок с ценой ушёл за верх экрана — переносим цену в футер
            if (priceHolder.parent != footerPriceContainer) {
                footerContainer.isVisible = true
                defaultPriceContainer.removeView(priceHolder)
                footerPriceContainer.addView(priceHolder)

            }
        } else {
            if (priceHolder.parent != defaultPriceContainer) {
                footerContainer.isVisible = false
                footerPriceContainer.removeView(priceHolder)
                defaultPriceContainer.addView(priceHolder)
            }
        }
    }

    /**
     * setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu for this
     * fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_item_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The favorite item is kept so its checked icon can be changed after the menu has been
        // built.
        menuFavoriteItem = menu.findItem(R.id.catalog_item_favorite_menu_item)
    }

    /**
     * Local favorite flag. It starts false and is flipped on every tap before it is passed to the
     * presenter.
     */
    internal var isFavorite = false

    /**
     * Returns true for the two handled items. Any other id returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.catalog_item_favorite_menu_item -> {
                isFavorite = !isFavorite
                item.setCheckedState(isFavorite)
                presenter.toggleFavorite(isFavorite)
                true
            }
            R.id.catalog_item_share_menu_item -> {
                presenter.submitSelection()
                true
            }
            else -> false
        }
    }

    /**
     * A null or blank label hides the view. Otherwise colorHex must be hex digits without '#', for
     * example "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException on an
     * unparseable value.
     */
    internal fun showLabel(
        label: String?,
        colorHex: String
    ) {
        if (label.isNullOrBlank()) {
            labelText.isVisible = false
        } else {
            labelText.isVisible = true
            labelText.text = label
            val backgroundDrawable =
                RoundedColorDrawable(
                    Color.parseColor("#$colorHex"),
                    labelText.context.dip(3).toFloat()
                )
            labelText.background = backgroundDrawable
        }
    }

    internal var detailsView: DetailsView? = null

    private lateinit var catalogItemSliderAdapter: CatalogItemSliderAdapter
    internal lateinit var catalogItemSelectablePropertiesAdapter: CatalogItemSelectablePropertiesAdapter

    /**
     * A null or empty list falls back to the single default image. For example, null gives
     * [defaultImage], size 1, so the indicator is hidden. Three images show the indicator with
     * three dots.
     */
    internal fun showImages(images: List<String>?, defaultImage: String) {
        val imageList =
            images?.takeIf { it.isNotEmpty() } ?: listOf(defaultImage)
        catalogItemSliderAdapter.submitList(imageList)
        sliderIndicator.isVisible = imageList.size > 1
        sliderIndicator.count = imageList.size
    }

    /**
     * Member extension, so it can only be called inside this fragment. It keeps the checked state
     * and the icon in step.
     */
    fun MenuItem.setCheckedState(
        checked: Boolean
    ) {
        isChecked = checked
        if (checked) {
            setIcon(R.drawable.catalog_favorite_checked)
        } else {
            setIcon(R.drawable.catalog_favorite_normal)
        }
    }

    /**
     * Both this and model read the same presenter from the base class's getPresenter().
     */
    internal val presenter: CatalogItemDetailsPresenter get() = getPresenter()

    override fun onViewDestroyed() {}
}
