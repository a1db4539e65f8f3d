/*
 * Turns user actions from catalog, board, shops, cart, loyalty and feedback screens into analytics
 * events, implementing many screen-side analytics interfaces in one object. Most overrides pass a
 * fixed event name, a Russian description, an optional screen tag and string parameters to
 * reportEvent. reportEvent sends the same map to Firebase and to the AppMetrica reporters. Four
 * overrides instead build a Facebook bundle with product content type and RUB currency and send it
 * through the optional Facebook logger. The Facebook logger and the extra AppMetrica reporter are
 * fixed at construction and are null when their configuration is absent, so those sends are
 * silently skipped.
 */
package ru.syneren.eshop

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.IReporter
import com.yandex.metrica.YandexMetrica
import java.math.BigDecimal
import java.util.Currency
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardAnalytics
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardListAnalytics
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsAnalytics
import ru.syneren.eshop.presentation.catalog.CatalogItemRemainsView
import ru.syneren.eshop.presentation.catalog.CategoriesView
import ru.syneren.eshop.presentation.catalog.CategoriesAnalytics
import ru.syneren.eshop.presentation.catalog.FavoriteProductsAnalytics
import ru.syneren.eshop.presentation.catalog.ErrorTextView
import ru.syneren.eshop.presentation.catalog.SuggestionsView
import ru.syneren.eshop.feedback2.FeedbackAnalytics
import ru.syneren.eshop.loyalty3.CardMaskScreen
import ru.syneren.eshop.loyalty3.CardNumberScreen
import ru.syneren.eshop.main2.MainView
import ru.syneren.eshop.map.ShopsMapAnalytics
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsTracker
import ru.syneren.eshop.presentation.shoppingCart.PaymentCardView
import ru.syneren.eshop.checkout.form.ShippingView

/**
 * Implementing all the interfaces lets one instance serve every listed screen type while sharing a
 * single Firebase instance and one set of reporters.
 */
class AnalyticsTracker(context: Context, configuration: Configuration) :  BoardAnalytics, BoardListAnalytics,
    CatalogItemRemainsView, CatalogItemDetailsAnalytics, SuggestionsView, FeedbackAnalytics,
    ErrorTextView, CardNumberScreen, CardMaskScreen, MainView, ShippingView,
    PaymentCardView, CategoriesView, OrderDetailsTracker, CategoriesAnalytics, FavoriteProductsAnalytics,
    ShopsMapAnalytics {

    // Facebook events are only sent when the build has a Facebook app id
    private val facebookLogger: AppEventsLogger? =
        if (context.resources.getBoolean(R.bool.hasFacebookAppId)) AppEventsLogger.newLogger(context) else null
    /**
     * Assigned exactly once in the init block below. When it is null, only the main AppMetrica
     * path in sendEventToReporters can receive events.
     */
    private val yandexReporter: IReporter?

    init {
        // An extra AppMetrica reporter is used only when its API key is configured
        val yandexApiKey = configuration.services.appMetrica?.reporterAPIKey ?: ""
        yandexReporter = if (yandexApiKey.isNotEmpty()) {
            // Returns a reporter bound to this key, separate from the main AppMetrica instance
            // used in sendEventToReporters.
            YandexMetrica.getReporter(context, yandexApiKey)
        } else {
            null
        }
    }

    /**
     * ISO 4217 code shared by every Facebook event; logPurchaseFacebook also turns it into a
     * java.util.Currency, which accepts this code.
     */
    private val currency = "RUB"
    /**
     * Sent as the Facebook content type in all four Facebook events, so the content id is read as
     * a product.
     */
    private val contentType = "product"
    /**
     * Obtained in the constructor from the given context, so it is ready before any tracking call.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun showName(productName: String) {
        reportEvent(
            "catalog_checkAvailability",
            "Пользователь нажал \"Проверить наличие\"",
            "catalog_item_details",
            mapOf("productName" to productName)
        )
    }

    /**
     * Reports favourite removal; showCity sends the matching add event with the same screen tag
     * and parameter key.
     */
    override fun showImage(productName: String) {
        reportEvent(
            "catalog_itemFavoriteRemove",
            "Пользователь удалил товар из \"Избранного\"",
            "catalog_item_details",
            mapOf("productName" to productName)
        )
    }

    /**
     * Passes an empty map, so the event carries only the description and screen keys that
     * reportEvent adds.
     */
    override fun flush() {
        reportEvent(
            "shoppingCart_beginOrder",
            "Пользователь начал оформление заказа",
            "shopping_cart",
            mapOf()
        )
    }

    override fun showError(order: String) {
        reportEvent(
            "catalog_selectItemsOrder",
            "Пользователь выбрал порядок сортировки товаров",
            "catalog_category",
            mapOf("order" to order)
        )
    }

    /**
     * Same event name as showMessage; only the screen tag, catalog_favorites versus
     * catalog_category, tells the two sources apart in the collected data.
     */
    override fun showMessage3(productName: String) {
        reportEvent(
            "catalog_selectItem",
            "Пользователь выбрал товар",
            "catalog_favorites",
            mapOf("productName" to productName)
        )
    }

    override fun showMessage(productName: String) {
        reportEvent(
            "catalog_selectItem",
            "Пользователь выбрал товар",
            "catalog_category",
            mapOf("productName" to productName)
        )
    }

    override fun sendOpenBanner(bannerName: String) {
        reportEvent(
            "board_selectBanner",
            "Пользователь выбрал баннер",
            "board",
            mapOf("bannerName" to bannerName)
        )
    }

    /**
     * Passes null as the screen, so reportEvent adds no event_screen key; showMessage2 does the
     * same for main_closeApp.
     */
    override fun showError2(tabName: String) {
        reportEvent(
            "mainMenu_selectItem",
            "Пользователь выбрал элемент меню",
            null,
            mapOf("tabName" to tabName)
        )
    }

    override fun showMessage2(tabName: String) {
        reportEvent(
            "main_closeApp",
            "Пользователь вышел из приложения",
            null,
            mapOf("tabName" to tabName)
        )
    }

    override fun logCategorySelected(categoryName: String) {
        reportEvent(
            "catalog_selectGroup",
            "Пользователь выбрал категорию",
            "catalog",
            mapOf("categoryName" to categoryName)
        )
    }

    override fun showErrorMessage(filter: String) {
        reportEvent(
            "catalog_filterSelect",
            "Пользователь применил фильтр",
            "catalog_filters",
            mapOf("filter" to filter)
        )
    }

    override fun trackCitySelected(cityName: String) {
        reportEvent(
            "shops_selectCity",
            "Пользователь выбрал город",
            "shops_city_selection",
            mapOf("cityName" to cityName)
        )
    }

    override fun showCity(productName: String) {
        reportEvent(
            "catalog_itemFavoriteAdd",
            "Пользователь добавил товар в \"Избранное\"",
            "catalog_item_details",
            mapOf("productName" to productName)
        )
    }

    /**
     * The screen comes from the caller, and countInCart is converted to a string because every
     * reported value must be a String. Example: screen catalog, product Milk and count 3 yield
     * productName=Milk, countInCart=3, event_description and event_screen=catalog.
     */
    override fun trackPrice(screen: String, productName: String, countInCart: Number) {
        reportEvent(
            "shoppingCart_addItem",
            "Пользователь добавил товар в корзину",
            screen,
            mapOf("productName" to productName, "countInCart" to countInCart.toString())
        )
    }

    /**
     * This method sends the favourite-removal event and trackRouteOpened sends the favourite-add
     * event, both keyed by shop name, address and city.
     */
    override fun trackShopOpened(shopName: String, address: String, cityName: String) {
        reportEvent(
            "shops_shopFavoriteRemove",
            "Пользователь удалил магазин из \"Избранного\"",
            "shops_shop_details",
            mapOf("shopName" to shopName, "address" to address, "cityName" to cityName)
        )
    }

    override fun trackRouteOpened(shopName: String, address: String, cityName: String) {
        reportEvent(
            "shops_shopFavoriteAdd",
            "Пользователь добавил магазин в \"Избранное\"",
            "shops_shop_details",
            mapOf("shopName" to shopName, "address" to address, "cityName" to cityName)
        )
    }

    /**
     * Sends both the short and the long share link; sendBoardLinks sends the same pair for
     * banners.
     */
    override fun showRemains(productName: String, shortLink: String, longLink: String) {
        reportEvent(
            "sharing_shareItem",
            "Пользователь поделился товаром",
            "catalog_item_details",
            mapOf("productName" to productName, "shortLink" to shortLink, "longLink" to longLink)
        )
    }

    override fun trackShopSelected(shopName: String, address: String, cityName: String) {
        reportEvent(
            "shops_selectShop",
            "Пользователь выбрал магазин",
            "shops_shop_selection",
            mapOf("shopName" to shopName, "address" to address, "cityName" to cityName)
        )
    }

    /**
     * Every order field arrives as a preformatted string and passes through unchanged, so the
     * formatting of price and product list is up to the caller.
     */
    override fun logCreatedOrder(
        number: String,
        totalPrice: String,
        productsCount: String,
        products: String,
        receivingType: String
    ) {
        reportEvent(
            "shoppingCart_createdOrder",
            "Пользователь оформил заказ",
            "shopping_cart",
            mapOf(
                "number" to number, "totalPrice" to totalPrice, "productsCount" to productsCount,
                "products" to products, "receivingType" to receivingType
            )
        )
    }

    override fun logPaymentSuccessful() {
        reportEvent(
            "pay_paymentSuccessful",
            "Заказ успешно оплачен",
            "shopping_cart",
            mapOf()
        )
    }

    override fun sendChannelEvent(feedbackName: String) {
        reportEvent(
            "feedback_selectItem",
            "Пользователь выбрал вариант обратной связи",
            "feedback",
            mapOf("feedbackName" to feedbackName)
        )
    }

    /**
     * Declared without override, so unlike refresh it is reachable only through a reference typed
     * as AnalyticsTracker; it reports card binding, while refresh reports unbinding.
     */
    fun refresh2() {
        reportEvent(
            "loyalty_bindLoyaltyCard",
            "Пользователь привязал карту лояльности",
            "loyalty_SMSCodeConfirmation",
            mapOf()
        )
    }

    /**
     * Facebook add-to-cart event with amount as the value to sum; a null contentId is stored as a
     * null string in the bundle. Nothing goes to Firebase or AppMetrica here, and nothing is sent
     * at all when facebookLogger is null.
     */
    override fun trackAmount(contentId: String?, amount: Double) {
        val params = Bundle().apply {
            putString(FACEBOOK_EVENT_PARAM_CONTENT_ID, contentId)
            putString(FACEBOOK_EVENT_PARAM_CONTENT_TYPE, contentType)
            putString(FACEBOOK_EVENT_PARAM_DESCRIPTION, "Пользователь добавил товар в корзину")
            putString(FACEBOOK_EVENT_PARAM_CURRENCY, currency)
        }
        facebookLogger?.logEvent(FACEBOOK_EVENT_ADD_TO_CART, amount, params)
    }

    override fun sendBoardLinks(bannerId: String, shortLink: String, longLink: String) {
        reportEvent(
            "sharing_shareBanner",
            "Пользователь поделился баннером",
            "board_details",
            mapOf("bannerId" to bannerId, "shortLink" to shortLink, "longLink" to longLink)
        )
    }

    /**
     * Copies each pair into a Bundle as a string extra, because FirebaseAnalytics.logEvent takes
     * its parameters as a Bundle.
     */
    private fun logFirebaseEvent(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun refresh() {
        reportEvent(
            "loyalty_unbindLoyaltyCard",
            "Пользователь отвязал карту лояльности",
            "loyalty_CardInfo",
            mapOf()
        )
    }

    /**
     * Content-view event where price is the value to sum; unlike trackAmount, contentId here
     * cannot be null.
     */
    override fun showPrice(contentId: String, price: Double) {
        val params = Bundle().apply {
            putString(FACEBOOK_EVENT_PARAM_CONTENT_ID, contentId)
            putString(FACEBOOK_EVENT_PARAM_CONTENT_TYPE, contentType)
            putString(FACEBOOK_EVENT_PARAM_CURRENCY, currency)
            putString(FACEBOOK_EVENT_PARAM_DESCRIPTION, "Пользователь открыл товар")
        }
        facebookLogger?.logEvent(FACEBOOK_EVENT_CONTENT_VIEW, price, params)
    }

    /**
     * Initiated-checkout event; quantity goes in as an int under fb_num_items, and no description
     * parameter is added, unlike in trackAmount and showPrice.
     */
    override fun trackQuantity(contentId: String?, quantity: Int, amount: Double) {
        val params = Bundle().apply {
            putString(FACEBOOK_EVENT_PARAM_CONTENT_ID, contentId)
            putInt(FACEBOOK_EVENT_PARAM_QUANTITY, quantity)
            putString(FACEBOOK_EVENT_PARAM_CONTENT_TYPE, contentType)
            putString(FACEBOOK_EVENT_PARAM_CURRENCY, currency)
        }
        facebookLogger?.logEvent(FACEBOOK_EVENT_INITIATED_CHECKOUT, amount, params)
    }

    /**
     * Uses logPurchase rather than logEvent, so amount and currency are passed as typed arguments
     * as well as inside the bundle.
     */
    override fun logPurchaseFacebook(quantity: Int, contentId: String?, amount: Double) {
        val params = Bundle().apply {
            putInt(FACEBOOK_EVENT_PARAM_QUANTITY, quantity)
            putString(FACEBOOK_EVENT_PARAM_CONTENT_TYPE, contentType)
            putString(FACEBOOK_EVENT_PARAM_CONTENT_ID, contentId)
            putString(FACEBOOK_EVENT_PARAM_CURRENCY, currency)
        }
        // Going through amount.toString() keeps the decimal as printed: 199.9 becomes BigDecimal
        // 199.9, whereas BigDecimal(199.9) would carry the double's binary expansion.
        facebookLogger?.logPurchase(BigDecimal(amount.toString()), Currency.getInstance(currency), params)
    }

    /**
     * Single funnel for the generic events: it copies params, adds the description and the
     * optional screen, then sends the same map first to Firebase and then to AppMetrica.
     */
    private fun reportEvent(
        eventName: String,
        description: String,
        screen: String?,
        params: Map<String, String>
    ) {
        // Copied into a mutable map so the caller's map, usually an immutable mapOf, is left
        // untouched.
        val resultParams = params.toMutableMap()
        // Written after the caller's entries, so a caller key named event_description would be
        // overwritten.
        resultParams["event_description"] = description
        screen?.let { value ->
            resultParams["event_screen"] = value
        }
        logFirebaseEvent(eventName, resultParams)
        sendEventToReporters(eventName, resultParams)
    }

    /**
     * The main AppMetrica instance gets the event only while App.isMetricaActivated is true; the
     * extra reporter receives it whenever it exists, regardless of that flag.
     */
    private fun sendEventToReporters(eventName: String, params: Map<String, String>) {
        if (App.isMetricaActivated) YandexMetrica.reportEvent(eventName, params)
        yandexReporter?.reportEvent(eventName, params)
    }

    /**
     * Facebook standard event and parameter names, used only by the four Facebook methods above.
     */
    private companion object {
        const val FACEBOOK_EVENT_ADD_TO_CART = "fb_mobile_add_to_cart"
        const val FACEBOOK_EVENT_CONTENT_VIEW = "fb_mobile_content_view"
        const val FACEBOOK_EVENT_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout"
        const val FACEBOOK_EVENT_PARAM_CONTENT_ID = "fb_content_id"
        const val FACEBOOK_EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
        const val FACEBOOK_EVENT_PARAM_DESCRIPTION = "fb_description"
        const val FACEBOOK_EVENT_PARAM_CURRENCY = "fb_currency"
        const val FACEBOOK_EVENT_PARAM_QUANTITY = "fb_num_items"
    }
}
