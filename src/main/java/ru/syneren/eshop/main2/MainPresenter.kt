/*
 * Drives the main screen's menu: it tracks the selected menu item, passes a context string for it
 * to analyticsSender, and tells the view which item to show. The lifecycle callbacks maintain
 * isResumed and isFirstSelection. A cart update reloads content at once while resumed; otherwise
 * it sets needsRefresh so that onResume reloads later. onCreate starts the initialization use
 * case, and its completion turns loading off. Network results arriving through shoppingCartRelay
 * update the view state and show the current item again. handleDeepLink maps a host and action to
 * a single navigation call on the view.
 */
package ru.syneren.eshop.main2

import ru.syneren.eshop.presentation.Executor
import ru.syneren.eshop.presentation.Relay
import ru.syneren.eshop.presentation.execute
import kotlinx.coroutines.Deferred
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MenuItemType
import ru.syneren.eshop.network.NetworkStatus
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.main.InitApplicationUseCase
import ru.syneren.eshop.main.NetworkStatusParams
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase

class MainPresenter : BasePresenter2<MainViewState, MainView2, InitialState, MainEvent>() {

    private val analyticsSender: MainView by AppKodein.kodein.instance()

    /**
     * Set by a cart update that arrives while paused; onResume reloads content once and then
     * clears it.
     */
    internal var needsRefresh = false

    /**
     * True between onResume and onPause; it decides whether cart updates reload at once and
     * whether selectMenuItem touches the view.
     */
    internal var isResumed = false

    private val configuration: Configuration by AppKodein.kodein.instance()

    /**
     * Built once from configuration, so getState always returns this same instance.
     */
    private val menuState = InitialState(menuItems = configuration.menuItems)

    /**
     * Starts at the first configured menu item; first() throws if configuration has no menu items.
     */
    internal var currentMenuItemType: MenuItemType by stateProperty(
            initialValue = configuration.menuItems.first().type
    )

    /**
     * Awaits InitApplicationUseCase and then hides the loading indicator; if the await throws,
     * setLoading(false) is not reached.
     */
    private val loadingSubscription: Executor<Unit, Unit> = executor(
            AppKodein.kodein.direct.instance<InitApplicationUseCase>()
    ) { deferred, _ ->
        deferred.await()
        viewState.setLoading(false)
    }

    /**
     * Reset to true on every pause, so the first selection after resuming never counts as tapping
     * the already current item again.
     */
    private var isFirstSelection = true

    override fun onCreate() {
        super.onCreate()
        loadingSubscription.execute()
        logger.logInfo { "onCreate" }
    }

    override fun onStart() {
        super.onStart()
        // The when is used as a value, so it must cover every MenuItemType; a new type needs a
        // branch here and in selectMenuItem.
        analyticsSender.showMessage2(
                when (currentMenuItemType) {
                    MenuItemType.BOARD      -> "board_context"
                    MenuItemType.SHOPS      -> "shops_context"
                    MenuItemType.LOYALTY    -> "loyalty_context"
                    MenuItemType.CATALOG    -> "catalog_context"
                    MenuItemType.ABOUT      -> "about"
                    MenuItemType.FEEDBACK   -> "feedback_context"
                    MenuItemType.SHOPPING_CART -> "shoppingcart"
                }
        )
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        isFirstSelection = true
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Cart updates that arrived while paused are applied before the menu item is shown.
        if(needsRefresh) {
            reloadContent()
            needsRefresh = false
        }
        view.showMenuItem(currentMenuItemType, switchIfCurrent = false, reset = true)
    }

    override fun getState() = menuState

    private fun setCurrentMenuItemType(newType: MenuItemType) {
        currentMenuItemType = newType
    }

    internal fun reloadContent() {
        view.refreshBanners()
        view.refreshData()
    }
    /**
     * Each result stores network availability and then shows the current item again, with neither
     * switching nor reset.
     */
    private val shoppingCartRelay: Relay<NetworkStatus, NetworkStatusParams> = bind(
            AppKodein.kodein.direct.instance<UpdateNetworkStatusUseCase>()
    ) { deferred, _ ->
        viewState.isNetworkAvailable = deferred.await().isAvailable
        view.showMenuItem(currentMenuItemType, false, false)
    }


    init {
        bind(AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>()) { deferred, _ ->
            deferred.await()
            // Content is reloaded right away only while the screen is resumed
            if (isResumed) {
                reloadContent()
            } else {
                needsRefresh = true
            }
        }
        // the menu's badge follows the number of items in the cart
        bind(AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>(), MainStartCoroutine)
    }

    fun setShoppingCartEnabled(enabled: Boolean) {
        // The flag travels as NetworkStatusParams; the result comes back through the callback
        // bound to shoppingCartRelay.
        shoppingCartRelay.accept(NetworkStatusParams(enabled))
    }



    fun selectMenuItem(type: MenuItemType) {
        // Uses the same type-to-string mapping as onStart, but sends it through showError2.
        analyticsSender.showError2(when (type) {
            MenuItemType.BOARD      -> "board_context"
            MenuItemType.SHOPS      -> "shops_context"
            MenuItemType.LOYALTY    -> "loyalty_context"
            MenuItemType.CATALOG    -> "catalog_context"
            MenuItemType.ABOUT      -> "about"
            MenuItemType.FEEDBACK   -> "feedback_context"
            MenuItemType.SHOPPING_CART -> "shoppingcart"
        })
        if (isResumed) {
            // For example, right after resume, tapping the current item gives false because
            // isFirstSelection is true; tapping it again gives true.
            val switchIfCurrent = !isFirstSelection && type == currentMenuItemType
            // While paused, the view is left alone, but the type is still recorded so that
            // onResume shows it.
            view.showMenuItem(type, switchIfCurrent, false)
        }
        setCurrentMenuItemType(type)
        isFirstSelection = false
    }

    fun handleDeepLink(host: String, action: String, params: Map<String, List<String>>) {
        // Unknown hosts or actions fall through without any call.
        when (host) {
            "catalog" -> {
                when (action) {
                    "openItemsList" -> {
                        // Without "ids[]", handleDeepLink returns and does nothing; a missing
                        // title becomes an empty one.
                        val ids = params["ids[]"] ?: return
                        val title = params["title"]?.getOrNull(0) ?: ""
                        view.openItemsList(ids, title)
                    }
                    "openItemDetails" -> {
                        // A missing id key or an empty id list returns before any navigation.
                        view.openItemDetails(params["id"]?.getOrNull(0) ?: return)
                    }
                    "openCategory" -> {
                        view.openCategory(params["id"]?.getOrNull(0) ?: return)
                    }
                }
            }
            "cart" -> {
                // The cart host ignores both the action and the params.
                view.openCart()
            }
            "banners" -> {
                when (action) {
                    "openCatalogBanner" -> {
                        // The let chain skips the call when there is no id, with the same effect
                        // as the early returns above.
                        params["id"]?.let { it.getOrNull(0)?.let { id -> view.openCatalogBanner(id) } }
                    }

                    "openBanner" -> {
                        params["id"]?.let { it.getOrNull(0)?.let { id -> view.openBanner(id) } }
                    }
                }
            }
        }
    }

    override fun createViewState(viewState: MainViewState) = MainPresenterState(this, viewState)

}
