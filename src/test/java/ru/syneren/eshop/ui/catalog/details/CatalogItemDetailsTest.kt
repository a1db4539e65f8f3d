/*
 * Opens product details through their deep link in the full app and follows what a user sees: a
 * variant chosen in a bottom sheet, the cart counter, sharing, favourites, the viewed-items block
 * and an unknown id. A class rule starts the backend replacement once for all tests. The helpers
 * wrap AppDriver so that each tap settles 500 ms and each back settles fully. One test puts a
 * Robolectric shadow on ConfigurationSource to change two settings, and the last test calls the
 * listener and the storage from the Kodein container directly.
 */
package ru.syneren.eshop.ui.catalog.details

import app.model.MeasureUnit3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.launcher.AppDriver
import ru.syneren.eshop.loyalty.device.ConfigurationSource
import ru.syneren.eshop.ui.loyalty.LoyaltyConfigurationSource
import java.io.File

/** Product details, favourites and recommendations, opened as a user opens them. */
@RunWith(RobolectricTestRunner::class)
class CatalogItemDetailsTest {

    companion object {
        /** The backend replacement where configuration.json points the app (127.0.0.1:8080), for the whole class. */
        @ClassRule @JvmField
        val backend = object : ExternalResource() {
            // lazy, so the server is made only when the rule's before first runs.
            private val server by lazy { BackendServer(File("stubs/backend/data.json"), 8080) }
            override fun before() = server.start()
            override fun after() = server.stop()
        }
    }

    /** The app's configuration (read as the app starts) with its catalog's `canOnlyAddOneItem` and its lists as LIST. */
    @Implements(ConfigurationSource::class)
    class OneItemListConfiguration {
        /**
         * Takes the loyalty configuration text and swaps two settings by exact string; JSON spaced
         * differently would pass through unchanged.
         */
        @Implementation
        fun get(): String = LoyaltyConfigurationSource().get()
            .replace("\"canOnlyAddOneItem\":false", "\"canOnlyAddOneItem\":true")
            .replace("\"itemsListMode\":\"GRID\"", "\"itemsListMode\":\"LIST\"")
    }

    /** The details screen of [id], opened by its link (as the app's share builds it). */
    private fun details(id: String): AppDriver = AppDriver.launch("https://eshop.page.link/catalog/openItemDetails/?id=$id")

    /**
     * True once the text is shown.
     */
    private fun AppDriver.shows(text: String) = settleUntil { text in texts() }

    private fun AppDriver.tap(target: String) {
        click(target)
        // A fixed 500 ms settle after every tap, rather than settling until a condition holds.
        settle(500)
    }

    private fun AppDriver.goBack() {
        back()
        settle()
    }

    /** Settles until something the user noticed beside the screen (a toast, an intent for another app) is [wanted]. */
    private fun AppDriver.notices(wanted: (String) -> Boolean): Boolean {
        val seen = mutableListOf<String>()
        // Every batch of events is kept in seen, so a toast or intent reported in an earlier
        // settle round still matches.
        return settleUntil { seen += events(); seen.any(wanted) }
    }

    @Test
    fun aVariantIsChosenInTheBottomSheetAddedToTheCartAndShared() {
        val app = details("item-10")
        assertTrue(app.shows("Кроссовки городские"))
        assertTrue("5490 ₽" in app.texts())
        assertTrue(listOf("Описание", "Характеристики").all { it in app.texts() })
        assertFalse("no offer chosen: no cart button", "В корзину" in app.texts())

        // a single choice: a second value replaces the first
        app.tap("Размер")
        // The sheet lists its title first and then the sizes in order.
        assertEquals(listOf("Размер", "40", "41", "42"), app.texts().take(4))
        app.tap("40")
        assertTrue(app.shows("Кроссовки городские, размер 40"))
        app.tap("Размер")
        app.tap("41")
        assertTrue(app.shows("Кроссовки городские, размер 41"))

        app.tap("В корзину")
        assertTrue(app.shows("1 шт."))
        app.tap("+")
        assertTrue(app.shows("2 шт."))
        app.tap("−")
        assertTrue(app.shows("1 шт."))

        // Takes the earlier events, so the check below looks at what the share produces.
        app.events()
        app.tap("catalog_item_share_menu_item")
        assertTrue(app.notices { "SEND" in it && "%2Fcatalog%2FopenItemDetails%2F%3Fid%3Ditem-22" in it })

        app.tap("bottom_menu_cart")
        assertTrue(app.shows("Кроссовки городские, размер 41"))
    }

    @Test
    fun anUnknownIdIsToldToTheUser() {
        val app = details("item-99")
        assertTrue(app.notices { it == "toast: \"Такого товара больше не существует\"" })
    }

    @Test
    fun aFavouriteAddedInDetailsIsListedThenRemoved() {
        val app = details("item-09")
        assertTrue(app.shows("Кроссовки беговые"))
        app.tap("catalog_item_favorite_menu_item")
        app.goBack()
        app.tap("Избранное")
        assertTrue(app.shows("Кроссовки беговые"))

        // unmarked in its details, it leaves the list
        app.tap("Кроссовки беговые")
        assertTrue(app.shows("Наличие в магазинах"))
        app.tap("catalog_item_favorite_menu_item")
        app.goBack()
        assertTrue(app.shows("В избранном пока нет товаров"))
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to ConfigurationSource, which is not
     * an Android class.
     */
    @Test
    @Config(shadows = [OneItemListConfiguration::class], instrumentedPackages = ["ru.syneren.eshop.loyalty.device"])
    fun oneItemOnlyStopsAtOneAndAFavouriteListRowIsSwipedAway() {
        val app = details("item-09")
        assertTrue(app.shows("Кроссовки беговые"))
        app.tap("В корзину")
        assertTrue(app.shows("В корзине"))
        // With one item only, the button turns into В корзине and no + counter appears.
        assertFalse("no counter", "+" in app.texts())

        app.tap("catalog_item_favorite_menu_item")
        app.goBack()
        app.tap("Избранное")
        assertTrue(app.shows("Кроссовки беговые"))
        app.swipe("Кроссовки беговые", "left")
        assertTrue(app.shows("В избранном пока нет товаров"))
    }

    @Test
    fun aViewedItemIsRecommendedUntilItIsInTheCart() {
        val app = details("item-01")
        assertTrue(app.shows("Футболка базовая"))
        app.goBack()
        assertTrue(app.shows("Вы смотрели"))
        assertTrue("Футболка базовая" in app.texts())

        app.tap("bottom_menu_cart")
        assertTrue(app.shows("Футболка базовая"))
        app.tap("pushcartButton")
        assertTrue(app.shows("Оформить заказ на 990 ₽"))
        // Once the item is in the cart, the viewed block is gone.
        assertFalse("Вы смотрели" in app.texts())
    }

    /** `recommendations` keeps the ten items seen last, the latest first. */
    @Test
    fun theTenItemsSeenLastAreKept() {
        // The listener and the storage come straight from the app's Kodein container, without
        // opening any screen.
        val items = AppKodein.kodein.direct.instance<CatalogItemListener>()
        val seen = AppKodein.kodein.direct.instance<CartStorage>()
        // Only id matters here; the other fields are empty, null or fixed.
        val item = CatalogItemWithRemains(
            id = "", badgeColor = null, badgeText = null, description = null, detailImages = emptyList(), image = null, body = null,
            measure = MeasureUnit3.U, name = null, price = 1f, unit = 1f, remains = emptyList(), attributes = emptyList(),
            selectablePropertyEntries = emptyList(), competitorsInfo = null, isHidden = false, updatedAt = 0
        )
        // Eleven items are seen in turn, i1 first; the ten-item limit drops i1, leaving i11 down
        // to i2, the latest first.
        for (i in 1..11) {
            items.onItem(item.copy(id = "i$i"))
            seen.updateQuantity("i$i", i * 1000L)
        }
        assertEquals((11 downTo 2).map { "i$it" }, seen.getCartItems().map { it.id })
    }
}
