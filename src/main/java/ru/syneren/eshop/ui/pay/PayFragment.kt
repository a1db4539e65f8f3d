/*
 * Shows a payment page in a WebView and connects the base-screen parts to pay-specific helpers.
 * The url from PayArgs goes to PayAnalyticsPresenter. initViews turns on JavaScript, attaches
 * PayWebViewClient and loads state.url into the WebView. PayWebViewClient reports results back
 * through presenterOf. View lookups go through a per-view cache that onDestroyView empties.
 */
package ru.syneren.eshop.ui.pay

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import kotlinx.serialization.KSerializer
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.shoppingCart.LoadingCallbacks
import ru.syneren.eshop.presentation.shoppingCart.NavigationCallbacks
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsEvents
import ru.syneren.eshop.presentation.shoppingCart.PayAnalyticsPresenter
import ru.syneren.eshop.presentation.shoppingCart.UrlInitialState
import ru.syneren.eshop.ui.BaseScreenFragment

public class PayFragment : BaseScreenFragment<
    OrderDetailsEvents, 
    NavigationCallbacks, 
    UrlInitialState, 
    LoadingCallbacks,
    PayAnalyticsPresenter,
    PayArgs>() {
  private val layoutResId: Int = ru.eshop.theox.R.layout.shopping_cart_pay_fragment

  private val backgroundResId: Int = ru.eshop.theox.R.drawable.main_back

  /** Views looked up since the view was created, by id. */
  private var viewCache: HashMap<Int, View?>? = null

  protected override val backIconRes: Int?
    get() = backgroundResId

  public override val layoutId: Int
    get() = layoutResId

  /**
   * Throws if the toolbar id is missing or no view exists yet, because the lookup result is
   * force-unwrapped.
   */
  protected override val toolbar: Toolbar
    get() = (findCachedViewById(ViewIds.toolbar) as Toolbar?)!!

  protected override val isHomeButtonVisible: Boolean
    get() = isReady

  protected override fun createRouter(): LoadingCallbacks = PayButtonsListener(this)

  protected override fun createViewMethods(): NavigationCallbacks = PayDialogsListener(this)

  private var isReady: Boolean = false

  public override val serializer: KSerializer<PayArgs> = PayArgsCompanion.serializer()

  public override fun onViewDestroyed() {
    viewCache?.clear()
  }

  protected override fun createPresenter(): PayAnalyticsPresenter =
      PayAnalyticsPresenter(args.url)

  protected override fun createViewState(): OrderDetailsEvents = PayFragmentModel()

  /**
   * Must run while the view exists: each cast to WebView is non-null, so a missing view throws.
   */
  protected override fun initViews() {
    (findCachedViewById(ViewIds.webView) as WebView).settings.javaScriptEnabled = true
    (findCachedViewById(ViewIds.webView) as WebView).webViewClient = PayWebViewClient(this)
    (findCachedViewById(ViewIds.webView) as WebView).loadUrl(state.url)
  }

  /**
   * Creates the cache on first use and returns null without caching when the fragment has no view.
   * Otherwise it caches what findViewById gives; a null result is stored but looked up again next
   * time, because the map lookup also yields null.
   */
  public fun findCachedViewById(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var cachedView = viewCache!![id]
    if (cachedView == null) {
      val rootView = view ?: return null
      cachedView = rootView.findViewById<View>(id)
      viewCache!![id] = cachedView
    }
    return cachedView
  }

  /**
   * Clearing after super.onDestroyView keeps later lookups from returning views of the destroyed
   * hierarchy.
   */
  public override fun onDestroyView() {
    super.onDestroyView()
    onViewDestroyed()
  }

  public companion object {
    public fun presenterOf(fragment: PayFragment): PayAnalyticsPresenter = fragment.getPresenter()
  }
}
