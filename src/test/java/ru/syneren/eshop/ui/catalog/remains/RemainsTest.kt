/*
 * Checks remains in shops twice. The first test goes through the app, from the catalog to an
 * item's details and its availability button. The second feeds CatalogItemRemainsAdapter two
 * cities directly and binds every row by hand. Both read back only the texts of views whose id is
 * a city name, an address or a remains count, in the order they appear. The expected lists
 * therefore show the grouping, each city followed by its shops.
 */
package ru.syneren.eshop.ui.catalog.remains

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.model.CatalogItemRemains
import app.model.MeasureUnit3
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.launcher.AppDriver
import ru.syneren.eshop.ui.catalog.remains.adapters.CatalogItemRemainsAdapter
import java.io.File

/** Remains in shops: the details' availability button opens the item's remains grouped by city. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone
class RemainsTest {

    companion object {
        // configuration.json points the app at 127.0.0.1:8080
        private val backend by lazy { BackendServer(File("stubs/backend/data.json"), 8080) }

        @BeforeClass @JvmStatic fun startBackend() = backend.start()

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /**
         * The ids of the three texts the remains rows show; rowTexts keeps only these, in their
         * order.
         */
        private val rowIds = setOf(R.id.cityNameView, R.id.addressView, R.id.remainView)
    }

    private fun rowTexts(views: List<View>) = views.filter { it.id in rowIds }.map { (it as TextView).text.toString() }

    @Test
    fun theRemainsListTheShopsOfEachCityHoldingTheItem() {
        val app = AppDriver.launch()
        app.click("bottom_menu_catalog")
        assertTrue(app.settleUntil { "Одежда" in app.texts() })
        app.click("Одежда")
        assertTrue(app.settleUntil { "Футболки" in app.texts() })
        app.click("Футболки")
        assertTrue(app.settleUntil { "Футболка базовая" in app.texts() })
        app.click("Футболка базовая")
        // It waits for the click listener rather than for the view, since a click before the
        // listener is set would be lost.
        assertTrue("details", app.settleUntil { app.find("checkAvailabilityButton")?.hasOnClickListeners() == true }) // set with the loaded item
        app.click("checkAvailabilityButton")
        assertTrue("remains", app.settleUntil { app.find("remainView") != null })

        // item-01: shop-1 12, shop-2 3, shop-3 7; shop-4 (Санкт-Петербург) holds none
        assertEquals(listOf(
            "Москва",
            "Москва, ул. Тверская, 12", "В наличии: более 10 шт.",
            "Москва, Ленинский пр-т, 45", "В наличии: 3 шт.",
            "Санкт-Петербург",
            "Санкт-Петербург, Невский пр-т, 28", "В наличии: 7 шт."
        ), rowTexts(app.shownViews()))
    }

    @Test
    fun citiesAreSortedByNameEachOverItsShopsAndOnlyMoreThanTenReadsAsSuch() {
        // A shop of the given id and city whose address is адрес plus the id; the other fields are
        // empty or fixed.
        fun shop(id: String, city: String) = ShopWithRelations(id, "адрес $id", city, null, id, null, null, emptyList(), false, true)
        fun remains(count: Double) = CatalogItemRemains(count = count, price = 100.0)
        val item = CatalogItemWithRemains("i", null, null, null, emptyList(), null, null, MeasureUnit3.U, "i", 100f, 1f,
            emptyList(), emptyList(), emptyList(), null, false, 0)
        val adapter = CatalogItemRemainsAdapter()
        // Saint Petersburg is passed first yet Moscow is expected first, so the cities come out
        // sorted by name; 10.0 reads as 10 шт., and only 11.0 reads as более 10 шт.
        adapter.setRemains(listOf(
            RemainsInCity(City("spb", "Санкт-Петербург"), listOf(shop("s3", "spb") to remains(11.0)), item),
            RemainsInCity(City("msk", "Москва"), listOf(shop("s1", "msk") to remains(10.0), shop("s2", "msk") to remains(1.0)), item)
        ))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Each position gets a view holder of its own view type and is bound directly, with no
        // RecyclerView laying the rows out.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // Flattens a view and its children depth-first, parent before children, so the texts come
        // in layout order.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(listOf(
            "Москва", "адрес s1", "В наличии: 10 шт.", "адрес s2", "В наличии: 1 шт.",
            "Санкт-Петербург", "адрес s3", "В наличии: более 10 шт."
        ), rowTexts(rows.flatMap(::all)))
    }
}
