/*
 * Shows a catalog's products either as a one-column list or as a two-column grid, and connects the
 * screen's controls to ProductsPresenter. initViews picks the layout manager and adapter from
 * catalogMode. It then wires paging on scroll end, pull-to-refresh, the sort popup and the filter
 * button, each forwarding to the presenter. List changes reported by the presenter come back
 * through the view made in createProductsView, which hands the whole current list to
 * productsAdapter and lets its diff work out what changed. That adapter is only assigned in
 * initViews, so no such change may arrive before initViews has run.
 */
package ru.syneren.eshop.ui.catalog.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.eshop.theox.R
import ru.syneren.eshop.ItemsListMode
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.presentation.catalog.ActionCallback
import ru.syneren.eshop.presentation.catalog.FilterView
import ru.syneren.eshop.presentation.catalog.FilterViewMethods
import ru.syneren.eshop.presentation.catalog.FilterViewOf
import ru.syneren.eshop.presentation.catalog.ProductsPresenter
import ru.syneren.eshop.presentation.catalog.ProductsView
import ru.syneren.eshop.presentation.catalog.ViewInitialState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.products.adapters.GridProductsAdapter
import ru.syneren.eshop.ui.catalog.products.adapters.ListProductsAdapter
import ru.syneren.eshop.ui.catalog.products.popup.ItemPickerPopup
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.utils.ViewHelper
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class CatalogProductsFragment : BaseScreenFragment<FilterView, ActionCallback, ViewInitialState, ProductsView, ProductsPresenter, ProductsArgs>() {

  /**
   * Holds either a ListProductsAdapter or a GridProductsAdapter; reading it before initViews
   * throws UninitializedPropertyAccessException.
   */
  internal lateinit var productsAdapter: ListAdapter<CartItem, *>
  private val layoutResId = R.layout.catalog_products_fragment
  private val backIconResId = R.drawable.main_back
  override val serializer = ProductsArgs.serializer()
  /**
   * Made once with the fragment and returned by createRouter, so every call gets the same
   * instance.
   */
  private val gridListener: ProductsView = ProductsNavigator(this)

  /**
   * Made once with the fragment and returned by createViewMethods, so every call gets the same
   * instance.
   */
  private val listListener: ActionCallback = ErrorSnackbarShower(this)

  override fun initViews() {
    val productsView = requireView().findViewById<RecyclerView>(ViewIds.productsView)
    when (catalogMode) {
      ItemsListMode.LIST -> {
        productsView.layoutManager = LinearLayoutManager(productsView.context)
        // The last callback is an empty lambda, so that event does nothing on this screen.
        productsAdapter = ListProductsAdapter(initialState.isEnableShoppingCart, presenter::onCatalogItemClick, presenter::addToShoppingCart, initialState.isOnlyOneItemAdd, {})
        productsView.adapter = productsAdapter
      }
      ItemsListMode.GRID -> {
        // Two cells per row.
        productsView.layoutManager = GridLayoutManager(productsView.context, 2)
        productsAdapter = GridProductsAdapter(initialState.isEnableShoppingCart, presenter::onCatalogItemClick, presenter::addToShoppingCart, initialState.isOnlyOneItemAdd)
        productsView.adapter = productsAdapter
      }
    }


    // Draws half-dp dividers in the divider colour, with offsetStartProvider built from this list
    // and this fragment.
    productsView.addItemDecoration(
        DividerDecoration(
            ContextCompat.getColor(productsView.context, R.color.dividerColor40),
            dip(0.5f),
            offsetStartProvider = GridDividerPredicate(productsView, this)
        )
    )
    (productsView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    val productsViewScrollEnd = requireView().findViewById<RecyclerView>(ViewIds.productsView)
    // Reaching the end of the list asks the presenter for another page.
    ViewHelper.setScrollEndListener(productsViewScrollEnd) {
      presenter.loadNextPage()
    }
    requireView()
        .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        .apply {
          // While disabled, the layout ignores the pull gesture, so the refresh listener below
          // fires only after something enables it.
          isEnabled = false
          setOnRefreshListener { presenter.refresh() }
          setColorSchemeColors(ContextCompat.getColor(context, R.color.accentColor))
        }

    // Offers the three sort orders, each labelled by getSortLabel; context!! throws if the
    // fragment is not attached.
    val sortPopup = ItemPickerPopup(
        context!!, height = dip(224),
        items = listOf(SortType.ABC, SortType.PRICE_MIN, SortType.PRICE_MAX),
        format = this::getSortLabel
    )
        .apply {
          setOnItemSelectedListener { _, order ->
            presenter.setSortOrder(order)
          }
        }
    requireView().findViewById<LinearLayout>(ViewIds.sortButton)
        .setOnClickListener {
          // Drops the popup under the sort button, raised by 8dp so it overlaps the button's lower
          // edge.
          sortPopup.showAsDropDown(it, 0, dip(-8))
        }

    requireView().findViewById<TextView>(ViewIds.filterButton)
        .setOnClickListener {
          presenter.onFiltersClick()
        }
  }

  override val backIconRes: Int? = backIconResId

  override val layoutId: Int = layoutResId
  /**
   * Looked up on each read, so it may only be read while the fragment has a view.
   */
  override val toolbar: Toolbar get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

  /**
   * All of the presenter's inputs come from the screen arguments.
   */
  override fun createPresenter(): ProductsPresenter = ProductsPresenter(args.defaultTitle, args.categoryId, args.productsIds, args.query)

  /**
   * Wraps the products view so the base screen receives it as a FilterView.
   */
  override fun createViewState(): FilterView = FilterViewOf(createProductsView())

  /** The list's view, its changes handed to the adapter */
  private fun createProductsView(): FilterViewMethods = object: ProductsViewImpl(this){
    // Position and count are ignored: the whole current list is resubmitted and the adapter's diff
    // finds what was removed. A null list is submitted as empty.
    override fun onNotifyAdapterRemoved(position: Int, itemCount: Int) {
      productsAdapter.submitList(getCategories().orEmpty())
    }

    override fun onNotifyAdapterInserted(position: Int, itemCount: Int) {
      productsAdapter.submitList(getCategories().orEmpty())
    }

    override fun onNotifyAdapterChanged(position: Int, itemCount: Int) {
      productsAdapter.submitList(getCategories().orEmpty())
    }

    override fun onNotifyAdapterRangeChanged() {
      // The callback runs only after the new list is committed, so the scroll lands on the first
      // item of the new list rather than the old one.
      productsAdapter.submitList(getCategories().orEmpty(), Runnable {
        requireView().findViewById<RecyclerView>(ViewIds.productsView).scrollToPosition(0)
      })
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val v = super.onCreateView(inflater, container, savedInstanceState)
    // Makes the fragment take part in building the options menu.
    setHasOptionsMenu(true)
    return v
  }
  internal fun getSortLabel(sortOrder: SortType): String {
    // The when is an expression, so it must cover every SortType; a new sort order will not
    // compile until it gets a label here. context!! throws if the fragment is detached.
    return when (sortOrder) {
      SortType.ABC -> context!!.getString(R.string.catalogProducts_alphabet)
      SortType.PRICE_MIN -> context!!.getString(R.string.catalogProducts_cheap)
      SortType.PRICE_MAX -> context!!.getString(R.string.catalogProducts_expensive)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun createRouter(): ProductsView = gridListener

  override fun createViewMethods(): ActionCallback = listListener

  /**
   * Shortcut to the base class's presenter, used by the adapter callbacks and listeners in
   * initViews.
   */
  internal val presenter: ProductsPresenter get() = getPresenter()

  /** List or grid, as the configuration says */
  internal val catalogMode: ItemsListMode get() = initialState.catalogMode

  /**
   * Left empty, so nothing happens here when the view is destroyed.
   */
  override fun onViewDestroyed() {}
}

/** The product list under the name its callers use */
typealias ProductsFragment = CatalogProductsFragment
