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

  private lateinit var productsAdapter: ListAdapter<CartItem, *>
  private val layoutResId = R.layout.catalog_products_fragment
  private val titleResId = R.drawable.main_back
  private val serializer = ProductsArgs.serializer()
  override val gridListener: ProductsView = ProductsNavigator(this)

  override val listListener: ActionCallback = ErrorSnackbarShower(this)

  override fun setUpRecyclerView() {
    val productsView = requireView().findViewById<RecyclerView>(ViewIds.productsView)
    when (viewState.catalogMode) {
      ItemsListMode.LIST -> {
        productsView.layoutManager = LinearLayoutManager(productsView.context)
        productsAdapter = ListProductsAdapter(viewState.shoppingCartEnabled, presenter::onItemClick, presenter::onPushcartButtonClick, viewState.onlyOneItemAdd, {})
        productsView.adapter = productsAdapter
      }
      ItemsListMode.GRID -> {
        productsView.layoutManager = GridLayoutManager(productsView.context, 2)
        productsAdapter = GridProductsAdapter(viewState.shoppingCartEnabled, presenter::onItemClick, presenter::onPushcartButtonClick, viewState.onlyOneItemAdd)
        productsView.adapter = productsAdapter
      }
    }


    productsView.addItemDecoration(
        DividerDecoration(
            ContextCompat.getColor(productsView.context, R.color.dividerColor40),
            dip(0.5f),
            offsetStartProvider = GridDividerPredicate(productsView, this)
        )
    )
    (productsView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    val productsViewScrollEnd = requireView().findViewById<RecyclerView>(ViewIds.productsView)
    ViewHelper.setScrollEndListener(productsViewScrollEnd) {
      reload()
    }
    requireView()
        .findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        .apply {
          isEnabled = false
          setOnRefreshListener { refresh() }
          setColorSchemeColors(ContextCompat.getColor(context, R.color.accentColor))
        }

    val sortPopup = ItemPickerPopup(
        context!!, height = dip(224),
        items = listOf(SortType.ABC, SortType.PRICE_MIN, SortType.PRICE_MAX),
        labelMapper = this::getSortLabel
    )
        .apply {
          selectionListener = {
            viewState.sortOrder = it
            reload()
          }
        }
    requireView().findViewById<LinearLayout>(ViewIds.sortButton)
        .setOnClickListener {
          sortPopup.showAsDropDown(it, 0, dip(-8))
        }

    requireView().findViewById<TextView>(ViewIds.filterButton)
        .setOnClickListener {
          retry()
        }
  }

  override fun getTitleResId(): Int? = titleResId

  override fun getLayoutRes(): Int = layoutResId
  override fun getToolbar(): Toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

  override fun getSerializer() = serializer
  override fun createViewState(): ProductsPresenter = ProductsPresenter(args.defaultTitle, args.categoryId, args.productsIds, args.query)

  override fun createPresenter(): FilterView = object: ProductsViewImpl(this){
    override fun onNotifyAdapterRemoved(position: Int, itemCount: Int) {
      productsAdapter.submitList(viewState.products.toMutableList())
    }

    override fun onNotifyAdapterInserted(position: Int, itemCount: Int) {
      productsAdapter.submitList(viewState.products.toMutableList())
    }

    override fun onNotifyAdapterChanged(position: Int, itemCount: Int) {
      productsAdapter.submitList(viewState.products.toMutableList())
    }

    override fun onNotifyAdapterRangeChanged() {
      productsAdapter.submitList(viewState.products.toMutableList(), Runnable {
        requireView().findViewById<RecyclerView>(ViewIds.productsView).scrollToPosition(0)
      })
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val v = super.onCreateView(inflater, container, savedInstanceState)
    setHasOptionsMenu(true)
    return v
  }
  private fun getSortLabel(sortOrder: SortType): String {
    return when (sortOrder) {
      SortType.ABC -> context!!.getString(R.string.catalogProducts_alphabet)
      SortType.PRICE_MIN -> context!!.getString(R.string.catalogProducts_cheap)
      SortType.PRICE_MAX -> context!!.getString(R.string.catalogProducts_expensive)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
