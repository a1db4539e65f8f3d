/*
 * Checks the board through the whole app. AppDriver launches the launcher activity against a
 * BackendServer started once for the class, from the data file with one banner value changed. Each
 * test clicks by text or view name, settles until a text appears and compares the intents the
 * driver reports as events. Banner clicks are followed to their targets, and the share item's SEND
 * intent is checked for the encoded banner link. Launches with links check which screen and tab
 * they open, including links that open nothing.
 */
package ru.syneren.eshop.ui.boardlist

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.launcher.AppDriver
import java.io.File

/** The board (home feed), its banners' targets, board details with its share link, and the dynamic links the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone
class BoardTest {

    // configuration.json points the app at 127.0.0.1:8080. The banner "Всё для бега" (CATALOG_GROUP) is given a group
    // with subgroups here, so that the categories screen stays open (a group without subgroups goes on to its products).
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() {
            // The JSON entry must match the data file's text exactly, spacing included; if it does
            // not, replace changes nothing and the banner keeps g-sneakers.
            val data = File("stubs/backend/data.json").readText().replace(
                """{"key": "bannerValues", "type": "ipString", "value": ["g-sneakers"]}""",
                """{"key": "bannerValues", "type": "ipString", "value": ["g-shoes"]}"""
            )
            // This constructor takes the data as text, unlike the File form the other test classes
            // use.
            backend = BackendServer(data, 8080).also { it.start() }
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * True once the text is on screen; settleUntil's Boolean is what the asserts check.
     */
    private fun AppDriver.shows(text: String) = settleUntil { text in texts() }

    /**
     * The id of the selected bottom navigation item, compared below with the tab's menu id.
     */
    private fun AppDriver.selectedTab() = activity.findViewById<BottomNavigationView>(R.id.menu_view).selectedItemId

    @Test
    fun bannersOpenTheirTargetsAndOnlyActiveCurrentBannersAreShown() {
        val app = AppDriver.launch()
        assertTrue(app.shows("Акции недели"))
        assertTrue(app.shows("Подборки"))
        // "Акции недели" holds two more banners in the data: one inactive, one whose end date is past
        assertEquals(2, (app.find("boardSectionItems:0") as RecyclerView).adapter!!.itemCount)
        assertEquals(3, (app.find("boardSectionItems:1") as RecyclerView).adapter!!.itemCount)
        // Called only to take the events of the loading, so that the next equality sees just the
        // click's intent.
        app.events()

        app.click("Наш блог") // EXT_URL
        app.settle()
        // An EXT_URL banner leaves the app: the only event is a VIEW intent for the browser,
        // carrying the banner's URL.
        assertEquals(listOf("intent to com.android.chrome: android.intent.action.VIEW https://blog.shop.example/"), app.events())

        app.click("Всё для бега") // CATALOG_GROUP
        assertTrue(app.shows("Ботинки"))
        assertTrue("Кроссовки и кеды" in app.texts())
        app.back()
        assertTrue(app.shows("Подборки"))

        app.click("Футболки на лето") // CATALOG_ITEMS: item-01..03
        assertTrue(app.shows("Футболка базовая"))
        assertTrue(listOf("Футболка с принтом", "Футболка поло").all { it in app.texts() })
        app.back()
        assertTrue(app.shows("Подборки"))

        // The :1 suffix picks the second view with that id name, the [:n] of the driver's click
        // command.
        app.click("boardImage:1") // CATALOG_ITEM "Пуховик недели"
        assertTrue(app.shows("Пуховик зимний"))
        // A product opened from the board keeps the board tab selected.
        assertEquals(R.id.bottom_menu_banner, app.selectedTab())
    }

    @Test
    fun boardDetailsShowTheBannerAndShareItsLink() {
        val app = AppDriver.launch()
        assertTrue(app.shows("Акции недели"))
        app.click("boardImage:0") // DESCRIPTION "Скидки до 30% на куртки"
        assertTrue(app.shows("Скидки до 30% на куртки. Акция действует в магазинах и в приложении."))
        app.events()

        app.click("board_item_share_menu_item")
        app.settle()
        // single() fails if the share produced no event or more than one.
        val shared = app.events().single()
        assertTrue(shared, shared.startsWith("intent to com.android.messaging: android.intent.action.SEND  text=\"https://eshop.page.link/?link="))
        // The banner link with id board-1 sits URL-encoded inside the link parameter of the
        // dynamic link.
        assertTrue(shared, "link=https%3A%2F%2Feshop.page.link%2Fbanners%2FopenBanner%2F%3Fid%3Dboard-1&" in shared)
    }

    @Test
    fun aBannerLinkOpensTheBannerInTheBoardTabAndItSharesThatLink() {
        val app = AppDriver.launch("https://eshop.page.link/banners/openBanner/?id=board-1")
        assertTrue(app.shows("Скидки до 30% на куртки. Акция действует в магазинах и в приложении."))
        assertEquals(R.id.bottom_menu_banner, app.selectedTab())
        app.events()
        app.click("board_item_share_menu_item")
        app.settle()
        val shared = app.events().single()
        assertTrue(shared, "link=https%3A%2F%2Feshop.page.link%2Fbanners%2FopenBanner%2F%3Fid%3Dboard-1&" in shared)
    }

    @Test
    fun aSharedCatalogBannerLinkOpensTheBannerInTheCatalogTab() {
        // The shared form, with the deep link encoded in link and amv beside it; openCatalogBanner
        // selects the catalog tab.
        val app = AppDriver.launch("https://eshop.page.link/?link=https%3A%2F%2Feshop.page.link%2Fbanners%2FopenCatalogBanner%2F%3Fid%3Dcb-1&amv=1")
        assertTrue(app.shows("Новая коллекция обуви. Акция действует в магазинах и в приложении."))
        assertEquals(R.id.bottom_menu_catalog, app.selectedTab())
    }

    @Test
    fun aLinkOfAnUnknownHostOrActionOpensNothing() {
        // Two paths on the link host that this app does not open; each must leave the board tab on
        // screen with no group shown.
        for (link in listOf("https://eshop.page.link/orders/openOrder/?id=1", "https://eshop.page.link/catalog/openGroup/?id=g-shoes")) {
            val app = AppDriver.launch(link)
            assertTrue(link, app.shows("Акции недели"))
            assertEquals(link, R.id.bottom_menu_banner, app.selectedTab())
            assertFalse(link, "Ботинки" in app.texts())
            // The activity is finished and settled before the next launch, so the next link starts
            // from a closed screen.
            app.activity.finish()
            app.settle(500)
        }
    }
}
