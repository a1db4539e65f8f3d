/*
 * Robolectric UI tests drive the app through AppDriver against a local BackendServer, which serves
 * a JSON data file on port 8080 and is shared by the whole class. Each UI test starts from
 * catalog(), which launches a fresh app, opens the catalog tab and waits for the root categories.
 * The helpers read names, counts and items from the product list. The last two tests use no UI and
 * check FiltersPresenter's price bounds and OrderBuilder's mapping of sort types directly.
 * backendLog swaps System.out to capture what the backend prints while a block runs.
 */
package ru.syneren.eshop.ui.catalog

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.SortOrder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.PriceRange2
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.eshop.launcher.AppDriver
import ru.syneren.eshop.presentation.catalog.FiltersPresenter
import java.io.File

/** The catalog: categories and their banners, the product list, its filters and the search, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /**
     * The server is lazy, so it is built on its first access inside startBackend. JUnit runs that
     * before any test and stopBackend after all of them.
     */
    companion object {
        // configuration.json points the app at 127.0.0.1:8080; the catalog of the backend replacement's data file
        private val backend by lazy { BackendServer(File("stubs/backend/data.json"), 8080) }

        @BeforeClass @JvmStatic fun startBackend() = backend.start()

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Every caller gets a new app. It fails here, not later, if the root category «Одежда» never
     * appears.
     */
    private fun catalog(): AppDriver = AppDriver.launch().apply {
        click("bottom_menu_catalog")
        assertTrue("root categories", settleUntil { "Одежда" in texts() })
    }

    /**
     * Only shown views with the nameText id are kept, in the order shownViews returns them. Each
     * is cast to TextView.
     */
    private fun AppDriver.productNames(): List<String> = shownViews()
        .filter { it.id == ru.eshop.theox.R.id.nameText }.map { (it as android.widget.TextView).text.toString() }

    /**
     * This counts the adapter's items, not the rows on screen, so items not yet laid out are
     * included. It throws if the list or its adapter is missing.
     */
    private fun AppDriver.listSize(): Int = (find("productsView") as RecyclerView).adapter!!.itemCount

    /**
     * This assumes the adapter is a ListAdapter of CartItem. currentList is the list last
     * submitted to it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AppDriver.listItems(): List<CartItem> = ((find("productsView") as RecyclerView).adapter as ListAdapter<CartItem, *>).currentList

    @Test
    fun aCategoryOpensItsSubcategoriesALeafItsProductsAndABannerItsItems() {
        val app = catalog()
        // CatalogBanners: the banner without an image and the one not begun yet are left out
        assertTrue("banners", app.settleUntil { (app.find("bannersRecyclerView") as RecyclerView).adapter!!.itemCount == 2 })
        // only the banner of catalog items has a cart button, as on the board
        fun cartButton(position: Int) = (app.find("bannersRecyclerView") as RecyclerView)
            .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.pushcartButton).visibility
        // Position 0 hides its cart button and position 1 shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(cartButton(0), cartButton(1)))
        app.click("productImage:0") // «Новая коллекция обуви», catalogGroup g-boots: the group's products under its name
        // Opening a group banner lists that group's products and titles the screen with the group
        // name.
        assertTrue("group banner items", app.settleUntil { app.productNames() == listOf("Челси", "Ботинки зимние", "Треккинговые ботинки") })
        assertTrue("group title", "Ботинки" in app.texts())
        app.back()
        assertTrue("root", app.settleUntil { "Одежда" in app.texts() })


        app.click("Одежда")
        assertTrue("subcategories", app.settleUntil { "Футболки" in app.texts() && "Куртки" in app.texts() })
        // The first text on screen is the title of the opened category.
        assertEquals("Одежда", app.texts().first())

        app.click("Футболки")
        assertTrue("products", app.settleUntil { "Футболка поло" in app.texts() })
        assertEquals(listOf("Футболка базовая", "Футболка с принтом", "Лонгслив", "Футболка поло"), app.productNames())
        assertTrue("price", "990 ₽" in app.texts())

        // Two backs lead from the products to the subcategories and then to the root. The pause
        // lets the first back settle before the second.
        app.back(); app.settle(500); app.back()
        assertTrue("root again", app.settleUntil { app.find("productImage:1") != null })
        app.click("productImage:1") // «Рюкзаки со скидкой», catalogItems item-15, item-16
        assertTrue("banner items", app.settleUntil { app.productNames() == listOf("Рюкзак городской", "Рюкзак туристический") })
    }

    @Test
    fun theListIsSortedByPriceAndItsNextPageComesAtItsEnd() {
        val app = catalog()
        app.click("catalog_categories_search")
        assertTrue("search", app.settleUntil { app.find("search_src_text") != null })
        app.type("search_src_text", "а\\n") // 19 items hold an «а»: two pages of 10
        // find is checked first so that listSize never casts a missing view.
        assertTrue("first page", app.settleUntil { app.find("productsView") != null && app.listSize() == 10 })
        assertEquals("Шапка вязаная", app.productNames().first()) // the cheapest first

        app.click("sortButton")
        assertTrue("sort popup", app.settleUntil { app.find("Сначала дорогие") != null })
        app.click("Сначала дорогие")
        // Switching to descending reloads the list from its first page, so the size is still 10
        // rather than growing.
        assertTrue("sorted", app.settleUntil { app.productNames().firstOrNull() == "Пуховик зимний" })
        assertEquals(10, app.listSize())

        app.scroll("productsView")
        // Scrolling to the end appends the second page: 10 + 9 = 19.
        assertTrue("second page", app.settleUntil { app.listSize() == 19 })
        val prices = app.listItems().map { it.catalogItem.price }
        // The prices stay descending across both pages and no id repeats, so page two was appended
        // in the server's order without overlap.
        assertEquals(prices.sortedDescending(), prices)
        assertEquals(19, app.listItems().map { it.catalogItem.id }.distinct().size)
        assertEquals("Шапка вязаная", app.listItems().last().catalogItem.name)

        // past the end: one request finds nothing more, and the list asks for no further page
        val requests = backendLog {
            // Three rounds of scrolling to the top and back to the end. Only one catalog request
            // may reach the backend, so after an empty page the list stops asking.
            repeat(3) { app.scroll("productsView", 0); app.settle(300); app.scroll("productsView"); app.settle(1000) }
        }
        assertEquals(1, requests.count { "/static/catalog/request/" in it })
        assertEquals(19, app.listSize())
    }

    /** The backend replacement's request lines printed while [block] runs */
    private fun backendLog(block: () -> Unit): List<String> {
        // The original stream is restored in finally even if the block throws. The captured text
        // is split into lines with the platform's default charset.
        val out = System.out
        val captured = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(captured, true))
        try { block() } finally { System.setOut(out) }
        return captured.toString().lines()
    }

    @Test
    fun anAppliedFilterNarrowsTheListAndClearRestoresIt() {
        val app = catalog()
        app.click("Одежда")
        app.settleUntil { "Футболки" in app.texts() }
        app.click("Футболки")
        assertTrue(app.settleUntil { app.productNames().size == 4 })

        app.click("filterButton")
        assertTrue("filters", app.settleUntil { "Цвет" in app.texts() && "Вес, г" in app.texts() && "Цена" in app.texts() })
        app.click("Цвет")
        assertTrue("values", app.settleUntil { "Чёрный" in app.texts() })
        // Two colour values are picked in the values screen, and the filter row then shows them
        // joined by ", ".
        app.click("Белый"); app.click("Синий")
        app.click("confirmButton")
        assertTrue("selected values", app.settleUntil { "Белый, Синий" in app.texts() })
        app.click("confirmFiltersButton")
        // Only the two T-shirts that match white or blue remain.
        assertTrue("narrowed", app.settleUntil { app.productNames() == listOf("Футболка базовая", "Футболка поло") })

        app.click("filterButton")
        app.settleUntil { "Сбросить" in app.texts() }
        // Clearing all filters brings back the full category of 4.
        app.click("Сбросить")
        assertTrue("restored", app.settleUntil { app.productNames().size == 4 })
    }

    @Test
    fun searchSuggestsFromThreeLettersOpensDetailsAndTheListOfTheQuery() {
        val app = catalog()
        app.click("catalog_categories_search")
        assertTrue("search", app.settleUntil { app.find("search_src_text") != null })
        app.type("search_src_text", "фу")
        app.settle(1500)
        // After a 1500 ms wait, two letters still produce no suggestions.
        assertTrue("no suggestions under 3 letters", app.productNames().isEmpty())

        // Typing appends, so the query becomes «фут», as the check below shows.
        app.type("search_src_text", "т")
        assertTrue("suggestions", app.settleUntil { app.productNames().size == 4 })
        // The suggestions put «Лонгслив» last, unlike its place in the category list.
        assertEquals(listOf("Футболка базовая", "Футболка с принтом", "Футболка поло", "Лонгслив"), app.productNames())

        app.click("Футболка поло")
        assertTrue("details", app.settleUntil { "Товар" in app.texts() && "2190 ₽" in app.texts() })
        app.back()
        app.settleUntil { "фут" in app.texts() }
        // Submitting the same query swaps the suggestions for the full product list of that query.
        app.type("search_src_text", "\\n")
        assertTrue("the list of the query", app.settleUntil { app.find("productsView") != null && app.listSize() == 4 })
        assertEquals("фут", app.texts().first())
    }

    @Test
    fun priceBoundsAreKeptOnlyWhenTheyNarrowTheRange() {
        val range = listOf(PriceRange(min = 990, max = 2190))
        // The catalog's range is 990..2190, and the saved selection is 500..2000.
        val opened = FiltersPresenter(range, SelectedCatalogFilters.EMPTY.copy(priceRange = PriceRange2(min = 500, max = 2000)))
        assertNull(opened.getMinPrice()) // 500 widens nothing: no lower bound
        assertEquals(2000, opened.getMaxPrice())

        // Bounds equal to the whole range narrow nothing, so both are dropped.
        opened.setPriceRange(990, 2190)
        assertNull(opened.getMinPrice())
        assertNull(opened.getMaxPrice())
        // Both values fall strictly inside 990..2190, so both are kept.
        opened.setPriceRange(1000, 2189)
        assertEquals(1000, opened.getMinPrice())
        assertEquals(2189, opened.getMaxPrice())
        opened.setMinPrice(null)
        assertNull(opened.getMinPrice())
    }

    @Test
    fun sortOrderGoesToTheRequestsOrderBy() {
        // Only the sort is set on the builder. The result pairs the request's orderBy field with
        // its order.
        fun request(sort: SortType?) = OrderBuilder().apply { setSort(sort) }.build().let { it.orderBy to it.order }
        assertEquals("name.keyword._obj" to SortOrder.ASC, request(SortType.ABC))
        assertEquals("price" to SortOrder.ASC, request(SortType.PRICE_MIN))
        assertEquals("price" to SortOrder.DESC, request(SortType.PRICE_MAX))
        // No sort at all gives the same request as PRICE_MIN.
        assertEquals("price" to SortOrder.ASC, request(null))
    }
}
