/*
 * Robolectric tests drive the shops tab through AppDriver at a fixed 360×640 dp xhdpi screen,
 * against a BackendServer with four shops. The server is started once before the class and stopped
 * after it. openShops launches the app, runs an optional setup block before opening the tab, and
 * waits for markers. Markers are read as the map view's TextView children, and the shop card state
 * is read from its BottomSheetBehavior. One test also gets CatalogCache from AppKodein to check
 * how a city's shops are stored.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.launcher.AppDriver
import java.io.File

/** The Магазины tab as a user runs it, against the backend replacement's shops (two in Москва, two in Санкт-Петербург). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShopsMapTest {

    /**
     * Unlike a lazy field, the server here is built when the companion is first initialised.
     */
    companion object {
        /** The backend replacement where configuration.json points the app (127.0.0.1:8080). */
        private val backend = BackendServer(File("stubs/backend/data.json"), 8080)

        @BeforeClass @JvmStatic
        fun startBackend() { backend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() { backend.stop() }
    }

    /**
     * prepare runs before the tab opens, so the permissions and location it sets are already in
     * place when the map loads.
     */
    private fun openShops(prepare: AppDriver.() -> Unit = {}): AppDriver = AppDriver.launch().apply {
        prepare()
        click("bottom_menu_shops")
        assertTrue("the shops' markers", settleUntil { markers().isNotEmpty() })
    }

    private fun AppDriver.map() = find("map") as ViewGroup

    /** The markers on the map, each shown by its title (the shop's name). */
    private fun AppDriver.markers() = find("map")?.let { map ->
        (0 until (map as ViewGroup).childCount).map { (map.getChildAt(it) as TextView).text.toString() }
    }.orEmpty()

    private fun AppDriver.text(id: String) = (find(id) as TextView).text.toString()

    /**
     * This throws if the shop card view is absent.
     */
    private fun AppDriver.cardState() = BottomSheetBehavior.from(find("shopInfoView")!!).state

    @Test
    fun aChosenCityShowsItsShopsAndAMarkerOpensTheShopCard() {
        val app = openShops()
        // With no city chosen, every shop gets a marker.
        assertEquals("no city chosen: every shop", 4, app.markers().size)

        app.click("shopSelectorButton")
        app.type("searchCityEdit", "питер")
        app.settle(500)
        val cities = app.find("recyclerView") as RecyclerView
        // Only the city rows currently laid out in the picker are read. «питер» matches just one
        // city.
        assertEquals(listOf("Санкт-Петербург"), (0 until cities.childCount).map { (cities.getChildAt(it) as TextView).text.toString() })
        app.click("Санкт-Петербург")
        app.back()
        app.settle(500)
        assertEquals(listOf("Магазин на Невском", "Магазин на Московском"), app.markers())

        app.click("Магазин на Московском")
        app.settle(500)
        // Tapping a marker opens the shop card fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, app.cardState())
        assertEquals("Санкт-Петербург, Московский пр-т, 100", app.text("shopAddressText"))
        assertEquals("Открыто", app.text("shopWorkStateText"))
        assertEquals("Сегодня 00:00 - 24:00", app.text("shopWorkTimeText"))
        // Its result is ignored. The list read after the two clicks below is the one that is
        // checked.
        app.events()
        app.click("shopPhoneText")
        app.click("shopGetDirectionsButton")
        val events = app.events()
        assertTrue(events.toString(), "intent to com.android.dialer: android.intent.action.VIEW tel:+78121230004" in events)
        // The directions intent is matched only by its start, up to the latitude prefix of the geo
        // URI.
        assertTrue(events.toString(), events.any { it.startsWith("intent to com.google.android.apps.maps: android.intent.action.VIEW geo:59.88") })

        app.click("map")
        app.settle(500)
        assertEquals("a tap on the map closes the card", BottomSheetBehavior.STATE_HIDDEN, app.cardState())

        // the city's shops are kept for when the backend cannot be reached: a new list of the city replaces the old
        val cache = AppKodein.kodein.direct.instance<CatalogCache>()
        val spb = cache.getItems().filter { it.shop.name == "Магазин на Невском" || it.shop.name == "Магазин на Московском" }
        assertEquals(2, spb.size)
        // Both shops are assumed to share spb[0]'s cityId. The one-item list is stored under it.
        cache.putItems(spb[0].cityId, spb.take(1))
        assertEquals(listOf(spb[0].shop.id), cache.getItemsFor(spb[0].cityId).map { it.shop.id })
    }

    @Test
    fun theFavouritesChipShowsOnlyTheFavouriteShop() {
        val app = openShops()
        app.click("Магазин на Ленинском")
        app.click("shopFavoritesButton")
        app.settle(500)
        // The favourite button stays checked after the tap.
        assertTrue((app.find("shopFavoritesButton") as Checkable).isChecked)
        app.click("detailsDownArrow")
        app.settle(500)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, app.cardState())

        // The chip toggles: the first tap leaves only favourites and the second brings back all
        // four.
        app.click("Избранные")
        app.settle(500)
        assertEquals(listOf("Магазин на Ленинском"), app.markers())
        app.click("Избранные")
        app.settle(500)
        assertEquals(4, app.markers().size)
    }

    @Test
    fun withTheLocationAllowedTheMapCentresOnThePhone() {
        val app = openShops {
            grant("ACCESS_FINE_LOCATION")
            location(59.93, 30.31)
        }
        // A phone location in Санкт-Петербург selects that city's shops.
        assertEquals("the nearest city's shops", listOf("Магазин на Невском", "Магазин на Московском"), app.markers())
        val map = app.map()
        // The view counts as on the map when its bounds overlap the map's area at all. Child
        // coordinates are relative to the map.
        fun View.onMap() = right > 0 && left < map.width && bottom > 0 && top < map.height
        // Children follow the marker order above, so child 0 is «Магазин на Невском».
        assertTrue("Невский, 1 km away, on the map", map.getChildAt(0).onMap())
        assertTrue("Московский, 6 km away, off it", !map.getChildAt(1).onMap())
    }
}
