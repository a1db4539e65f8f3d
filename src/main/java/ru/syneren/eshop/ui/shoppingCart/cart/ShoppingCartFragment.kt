/*
 * Runs the shopping cart screen by supplying BaseScreenFragment with its presenter, view state,
 * router and callbacks, then wiring the views in initViews. Order card clicks, quantity buttons,
 * swipes, the order button and the two menu items are all forwarded to ShoppingCartPresenter
 * methods. Pull-to-refresh is gated both by the scroll position and by the refreshing flag. The
 * adapter and that flag are also exposed as internal properties. One recommendations fragment is
 * built when this fragment object is constructed, and it is attached as a child into
 * R.id.recommendationsView.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.shopping_cart_fragment.*
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.OrderField
import ru.syneren.eshop.presentation.shoppingCart.OrdersView
import ru.syneren.eshop.presentation.shoppingCart.PaymentMethodState
import ru.syneren.eshop.presentation.shoppingCart.PaymentMethodView
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartCallbacks
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartPresenter
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.recommendations.ArgsFeatureFactory
import ru.syneren.eshop.ui.recommendations.CartArgsFeature
import ru.syneren.eshop.ui.shoppingCart.adapter.ShoppingCartAdapter
import ru.syneren.eshop.ui.shoppingCart.swipe.ShoppingCartSwipeCallback
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration
import ru.syneren.summer.view.android.ArgsFragmentFeature

class ShoppingCartFragment
  : BaseScreenFragment<OrdersView, ShoppingCartCallbacks, PaymentMethodState, PaymentMethodView, ShoppingCartPresenter, ShoppingCartFragmentArgs>() {

  override val layoutId = R.layout.shopping_cart_fragment
  override val serializer = ShoppingCartFragmentArgs.serializer()

  internal val presenter: ShoppingCartPresenter get() = getPresenter()

  // Set when a refresh gesture starts; in this class it is cleared only through the isRefreshing
  // setter.
  private var refreshing = false

  // the pull to refresh in progress; ShoppingCartView ends it when the loading ends
  internal var isRefreshing: Boolean
    get() = refreshing
    set(value) { refreshing = value }

  override val toolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)

  override fun createPresenter(): ShoppingCartPresenter = ShoppingCartPresenter()

  // The view state receives this fragment, so it can reach the views and the internal adapter and
  // isRefreshing members.
  override fun createViewState(): OrdersView = ShoppingCartView(this)

  override fun initViews() {
    recentOrderView.apply {
      // Keeps only ADDRESS and STATUS, always in that order: if detailsFields holds STATUS alone
      // the list is [STATUS], and if it holds both it is [ADDRESS, STATUS] whatever their order in
      // detailsFields.
      val observableFields = mutableListOf<OrderField>().apply {
        if (state.detailsFields.contains(OrderField.ADDRESS)) {
          add(OrderField.ADDRESS)
        }
        if (state.detailsFields.contains(OrderField.STATUS)) {
          add(OrderField.STATUS)
        }
      }.toList()
      setShowedFields(observableFields)
      setOnClickListener { presenter.onSelectedOrderChanged() }
    }
    scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
      // pull-to-refresh is only offered while the content is scrolled to the top
      swipeRefreshLayout.isEnabled = scrollY == 0
    }

    swipeRefreshLayout.setOnRefreshListener {
      // A second gesture while a refresh is still marked in progress is dropped, so the presenter
      // is called once per refresh.
      if (refreshing) return@setOnRefreshListener
      refreshing = true
      presenter.onStop()
    }
    // Button clicks and swipes inside the list reach the presenter through these method
    // references.
    shoppingCartAdapter = ShoppingCartAdapter(
        forwardMovedProduct = presenter::onItemCountChanged,
        onAddMoreQuantity = presenter::onIncreaseItem,
	onRemoveQuantity = presenter::onDecreaseItem,
        swipeToDelete = presenter::onRemoveItem,
        canAddOnlyOneItem = state.canAddOnlyOneItem)
    with(itemsView) {
      addItemDecoration(DividerDecoration(
          ContextCompat.getColor(context, R.color.dividerColor),
          context.dip(1)
      ))

      // A left swipe reports the holder's adapter position, and the adapter removes the row at
      // that index.
      ItemTouchHelper(ShoppingCartSwipeCallback(
		      onRemoved = {
			shoppingCartAdapter.removeAt(it)
		      }
	      )).attachToRecyclerView(itemsView)
      adapter = shoppingCartAdapter
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    orderView.setOnClickListener { presenter.sendOrder() }
    emptyShoppingCartDescription.text = getString(R.string.shoppingCart_emptyCartViewDesc)
    // Because the same fragment object is reused when initViews runs again, it is committed only
    // when not already a child, so it is never added twice.
    if (!childFragmentManager.fragments.contains(recommendationsFragment)) {
      childFragmentManager.beginTransaction()
          .replace(R.id.recommendationsView, recommendationsFragment)
          .commit()
    }
  }

  override fun createRouter(): PaymentMethodView = CartNavigator(this)

  override fun createViewMethods(): ShoppingCartCallbacks = CartAlertDialogs(this)

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    // The let blocks discard the presenter results and return true, marking the item as handled.
    R.id.allOrders -> presenter.onPaymentClick().let { true }
    R.id.clearAll -> presenter.onClearCartClick().let { true }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return super.onCreateView(inflater, container, savedInstanceState).apply {
      // Without this flag onCreateOptionsMenu is never called, so the menu would not appear.
      setHasOptionsMenu(true)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.shopping_cart, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  // Assigned in initViews; reading adapter before that throws
  // UninitializedPropertyAccessException.
  private lateinit var shoppingCartAdapter: ShoppingCartAdapter
  internal val adapter: ShoppingCartAdapter get() = shoppingCartAdapter

  override fun onViewDestroyed() {}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // The recommendations fragment is created from its arguments, which are then handed to it.
  private val recommendationsFragment: CartArgsFeature = ArgsFeatureFactory(true).let { factory ->
    val fragment: Fragment = factory.createFragment()
    (fragment as ArgsFragmentFeature<ArgsFeatureFactory>).setArgs(factory)
    fragment as CartArgsFeature
  }
}
