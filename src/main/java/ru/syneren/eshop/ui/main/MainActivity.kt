/*
 * Hosts the app's main screen: a bottom navigation bar built from initialState.menuItems, a
 * no-network banner, a cart badge, Google Pay result delivery and a press-back-twice exit.
 * initViews inflates the layout, adds one menu item per configured section, styles the item labels
 * and registers a network callback. The presenter drives the screen through the viewState object,
 * whose property setters write straight into the views. onActivityResult turns a Google Pay result
 * into a call on onGooglePayResultListener, and onDestroy unregisters the network callback that
 * initViews stored.
 */
package ru.syneren.eshop.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED
import kotlinx.android.synthetic.main.main_activity.*
import org.json.JSONObject
import org.jetbrains.anko.dimen
import org.kodein.di.generic.instance
import ru.eshop.theox.R
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MenuItemType
import ru.syneren.eshop.main2.MainPresenter
import ru.syneren.eshop.main2.MainEvent
import ru.syneren.eshop.main2.MainView2
import ru.syneren.eshop.main2.MainViewState
import ru.syneren.eshop.main2.InitialState
import ru.syneren.eshop.ui.BackPressHandler
import ru.syneren.eshop.ui.RouterStore
import ru.syneren.eshop.ui.RouterProvider
import ru.syneren.eshop.ui.main.bottommenu.BottomNavigationHelper
import app.logging.Loggable
import ru.syneren.summer.view.android.LifecycleActivity
import ru.terrakok.cicerone.Router

class MainActivity : LifecycleActivity<MainViewState, MainView2, InitialState, MainEvent, MainPresenter>(), AppKodeinAware,
    RouterProvider {

    /**
     * Resolved lazily by Kodein on first access, so nothing is looked up until the property is
     * first read.
     */
    override val router: Router by instance()
    internal val localCiceroneHolder: RouterStore by instance()
    private val configuration: Configuration by instance()

    /**
     * Filled in by initViews from the system navigation_bar_height dimen, or left 0 when the
     * system has none; updateBottomMenuVisibility adds it to its height tolerance.
     */
    private var navigationBarHeight: Int = 0

    /**
     * Set by the first back press; a back press while it is still true falls through to the
     * default back handling.
     */
    internal var isBackClickedFirstTimes = false
    /**
     * Bound to the main looper, so the 2000 ms exit-window runnable runs on the UI thread.
     */
    private val dropIsBackClickedFirstTimesHandler = Handler(Looper.getMainLooper())
    /**
     * Must be set before a result with request code 10000 arrives, otherwise onActivityResult
     * throws a RuntimeException.
     */
    var onGooglePayResultListener: OnGooglePayResultListener? = null

    override fun createViewMethods(): MainView2 = MainMethodsImpl(this)

    override fun createRouter(): MainEvent = MainRouterImpl(this@MainActivity)

    private var fixedBottom = -1

    /**
     * Kept so onDestroy can unregister the same callback; it is null before initViews runs and
     * after destroy.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Hands back the single viewState instance, so the presenter always writes to the same object.
     */
    override fun createViewState(): MainViewState = viewState

    internal val viewState: MainViewState = object : MainViewState {
        override var selectedIndex: Int = 0
            set(value) {
                // Recomputed on every write; it is -1 when the menu has no cart section, and it is
                // passed to the helper together with the new selection.
                val shoppingCartItemIndex = initialState.menuItems.indexOfFirst { it.type == MenuItemType.SHOPPING_CART }

                BottomNavigationHelper.setSelection(menu_view, shoppingCartItemIndex, value)
                field = value
            }

        override var isNetworkAvailable: Boolean = true
            set(value) {
                noNetworkView.visibility = if (value) View.GONE else View.VISIBLE
                field = value
            }

        override fun setLoading(isLoading: Boolean) {
            // A true value changes nothing: root_layout is only made visible once loading ends,
            // and it is never hidden again here.
            if (!isLoading) show()
        }

        // Reads the real view visibility rather than isBottomMenuVisible, so it is also false
        // while updateBottomMenuVisibility hides the menu for a shrunken layout.
        override val isMenuVisible: Boolean
            get() = menu_view.isVisible

        override var shoppingCartItemsCount: Int = 0
            set(value) {
                // The badge belongs to the R.id.bottom_menu_cart item, which initViews adds only
                // for a SHOPPING_CART section, so without one the count is only stored.
                if (initialState.menuItems.any { it.type == MenuItemType.SHOPPING_CART }) {
                    menu_view.getOrCreateBadge(R.id.bottom_menu_cart).apply {
                        number = value
                        // A count of 3 shows a badge reading 3; a count of 0 hides the badge but
                        // keeps its number.
                        isVisible = value > 0
                    }
                }
                field = value
            }
    }

    override fun createPresenter(): MainPresenter = MainPresenter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 10000 is handled; any other result is left to super.
        if (requestCode == 10000) {
            val listener = onGooglePayResultListener ?: throw RuntimeException("Need to define onGooglePayResultListener")

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On success, both data and the parsed PaymentData are asserted non-null, and
                    // a missing paymentMethodData.tokenizationData.token path throws a
                    // JSONException before the listener is called.
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    val token = JSONObject(paymentData.toJson())
                        .getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .getString("token")
                    listener.onTokenReceived(token)
                }
                Activity.RESULT_CANCELED -> listener.onCancel()
                // Result codes other than these three reach no listener method.
                AutoResolveHelper.RESULT_ERROR -> listener.onPaymentError(AutoResolveHelper.getStatusFromIntent(data)!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a recreated activity (its tabs restored) has handled its link already
        if (savedInstanceState == null) handleDynamicLink(intent)
    }

    override fun onDestroy() {
        // The callback is unregistered through the same application-context ConnectivityManager it
        // was registered with, and before super.onDestroy.
        networkCallback?.let {
            (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // pass back handling up to views checking isVisible
        val focusedFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        if (focusedFragment is BackPressHandler) {
            if (focusedFragment.onBackPressed()) {
                return
            }
        }

        // The first press shows a toast, sets the flag and schedules ExitAppRunnable 2000 ms
        // later.
        if (!isBackClickedFirstTimes) {
            Toast.makeText(this, R.string.exit_from_app, Toast.LENGTH_LONG).show()
            isBackClickedFirstTimes = true
            dropIsBackClickedFirstTimesHandler.postDelayed(ExitAppRunnable(this), 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar Up arrow goes through the same path as a hardware back press, including
        // fragment handling and the two-press exit.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun show() {
        root_layout.visibility = View.VISIBLE
    }

    /**
     * Each write re-applies the visibility rule at once instead of waiting for the next layout
     * pass.
     */
    var isBottomMenuVisible = true
        set(value) {
            field = value
            updateBottomMenuVisibility()
        }

    internal fun updateBottomMenuVisibility() {
        // The difference grows when something such as the soft keyboard shrinks root_layout. For
        // example, with a 168 px bottomMenuHeight and a 126 px navigation bar, the menu stays
        // visible up to a 294 px difference and is hidden at 800 px.
        val heightDiff = root_layout.rootView.height - root_layout.height
        menu_view.isVisible =
            if (isBottomMenuVisible)
                heightDiff <= menu_view.context.dimen(R.dimen.bottomMenuHeight) + navigationBarHeight
            else false
    }

    override fun initViews() {
        // Must come first, because the synthetic properties menu_view, root_layout and
        // noNetworkView resolve against this layout.
        setContentView(R.layout.main_activity)

        navigationBarHeight = getResources().run {
            // getIdentifier returns 0 when the dimen does not exist, and that case leaves the
            // height at 0.
            val resourceId = getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        with(menu_view) {
            labelVisibilityMode = LABEL_VISIBILITY_LABELED
            addOnLayoutChangeListener(MenuLayoutChangeListener(menu_view, this@MainActivity))

            // The global layout listener sits on the whole window's view tree, so it is notified
            // of layouts outside the menu too.
            viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this@MainActivity))
        }

        // Items are added in the order of initialState.menuItems, each with a fixed id and icon,
        // and each listener receives its section. The same ids are what selectTab and the cart
        // badge look up.
        initialState.menuItems.forEach { section ->

            when (section.type) {
                MenuItemType.BOARD -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_banner, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_board)
                        setOnMenuItemClickListener(MenuBannerClickListener(section, this@MainActivity))
                    }

                MenuItemType.SHOPS -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_shops, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_shops)
                        setOnMenuItemClickListener(MenuShopsClickListener(section, this@MainActivity))
                    }

                MenuItemType.LOYALTY -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_loyalty, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_loyalty)
                        setOnMenuItemClickListener(MenuLoyaltyClickListener(section, this@MainActivity))
                    }

                MenuItemType.CATALOG -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_catalog, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_catalog)
                        setOnMenuItemClickListener(MenuCatalogClickListener(section, this@MainActivity))
                    }

                MenuItemType.ABOUT -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_about, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_about)
                        setOnMenuItemClickListener(MenuAboutClickListener(section, this@MainActivity))
                    }

                MenuItemType.FEEDBACK -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_feedback, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_feedback)
                        setOnMenuItemClickListener(MenuFeedbackClickListener(section, this@MainActivity))
                    }

                MenuItemType.SHOPPING_CART -> menu_view.menu
                    .add(Menu.NONE, R.id.bottom_menu_cart, Menu.NONE, section.title).apply {
                        setIcon(R.drawable.main_menu_shopping_cart)
                        setOnMenuItemClickListener(MenuCartClickListener(section, this@MainActivity))
                    }
            }
        }

        // Relies on the menu view being the first child of the BottomNavigationView and on every
        // child of it being a BottomNavigationItemView; a different structure throws. It must run
        // after the items are added, so their views exist.
        val menuView = menu_view.children.first() as ViewGroup
        menuView.children.forEach { item ->
            item as BottomNavigationItemView
            val smallLabelView = item.findViewById<TextView>(R.id.smallLabel)
            val largeLabelView = item.findViewById<TextView>(R.id.largeLabel)

            smallLabelView.ellipsize = TextUtils.TruncateAt.END
            largeLabelView.ellipsize = TextUtils.TruncateAt.END

            largeLabelView.setPadding(0, 0, 0, 0)
        }

        // The callback uses a default NetworkRequest, and the callback object is stored through
        // also() so onDestroy can unregister it.
        val cvm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        cvm.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {

                // Handler() binds to the looper of the thread running initViews, so the delayed
                // runnable runs there and not on the ConnectivityManager callback thread.
                private val handler: Handler = Handler()
                private val runnable = DropBackHandlerRunnable(this@MainActivity)

                override fun onAvailable(network: Network) {
                    // A network coming back cancels any pending delayed runnable and re-enables
                    // the shopping cart through the presenter.
                    handler.removeCallbacks(runnable)
                    presenter.setShoppingCartEnabled(true)
                }

                override fun onLost(network: Network) {
                    val info = cvm.activeNetworkInfo
                    // The runnable is scheduled only if no other connected network is active. If a
                    // network becomes available within 3000 ms, onAvailable removes it, so short
                    // drops are ignored.
                    if (info == null || !info.isConnected) {
                        handler.postDelayed(runnable, 3000)
                    }
                }
            }.also { networkCallback = it }
        )


    }

    private fun selectTab(menuItemType: MenuItemType) {
        // The when covers every MenuItemType, and its ids mirror those assigned in initViews.
        menu_view.selectedItemId = when (menuItemType) {
            MenuItemType.BOARD -> R.id.bottom_menu_banner
            MenuItemType.SHOPS -> R.id.bottom_menu_shops
            MenuItemType.LOYALTY -> R.id.bottom_menu_loyalty
            MenuItemType.CATALOG -> R.id.bottom_menu_catalog
            MenuItemType.ABOUT -> R.id.bottom_menu_about
            MenuItemType.FEEDBACK -> R.id.bottom_menu_feedback
            MenuItemType.SHOPPING_CART -> R.id.bottom_menu_cart
        }
    }

    /**
     * For each handled result with a recognised code, onActivityResult calls exactly one of these
     * methods.
     */
    interface OnGooglePayResultListener {
        fun onPaymentError(status: Status)
        fun onTokenReceived(token: String)
        fun onCancel()
    }

    companion object : Loggable()
}
