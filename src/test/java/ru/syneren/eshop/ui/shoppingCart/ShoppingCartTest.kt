/*
 * Runs the cart and orders screens in a Robolectric app against a backend replacement shared by
 * the class, with each test starting as a new device user. One test adds the board's item and
 * changes its quantity, then swipes it away and later clears the cart, watching the bottom menu
 * badge throughout. The other posts two orders through the app's own request class as the
 * signed-in user. It then checks that the cart shows the newest order, the orders list puts it
 * first, and its details show its own address and items.
 */
package ru.syneren.eshop.ui.shoppingCart

import android.content.Context
import app.api.ItemRequest2
import app.api.UserBodyParams3
import app.model.ItemPropertyType
import app.model.OrderItem
import app.model.OrderWithRelations
import app.model.PaymentMethod
import app.model.Property
import app.model.SLOrderDelivery
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.launcher.AppDriver
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import java.io.File

/** The cart, the orders list and an order's details, as a user runs them from the start. */
@RunWith(RobolectricTestRunner::class)
class ShoppingCartTest {

    companion object {
        // the backend replacement where configuration.json points the app (127.0.0.1:8080)
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer(File("stubs/backend/data.json"), 8080).apply { start() } }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * The clear is committed synchronously, before AppDriver.launch in the test reads the store.
     */
    @Before
    fun newUser() {
        // a new device: a new user of the backend
        RuntimeEnvironment.getApplication().getSharedPreferences("core_pref", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** A tap, then the app settles a little (popup menus and dialogs show after a frame). */
    private fun AppDriver.tap(target: String) {
        click(target)
        settle(500)
    }

    /**
     * The cart badge's number, or null while the badge is absent or hidden. An emptied cart is
     * expected to give null, not zero.
     */
    private fun AppDriver.badge(): Int? =
        (activity.findViewById<BottomNavigationView>(R.id.menu_view)).getBadge(R.id.bottom_menu_cart)?.takeIf { it.isVisible }?.number

    /** An order of the signed-in user, sent as the app sends one (through its own request class). */
    private fun postOrder(address: String, time: String, vararg items: OrderItem): OrderWithRelations = runBlocking {
        // The stored refresh token is sent as the user id, so the order belongs to the user the
        // launched app signs in as.
        val uid = AppKodein.kodein.direct.instance<StringTokenStore>().refreshToken
        val order = OrderWithRelations(
            phone = "79990001122", paymentType = PaymentMethod.CASH, items = items.toList(),
            delivery = SLOrderDelivery(address = address),
            properties = listOf(Property(key = "pickupTimeStr", type = ItemPropertyType.IPSTRING, value = listOf(JsonPrimitive(time))))
        )
        AppKodein.kodein.direct.instance<ItemRequest2>().execute(UserBodyParams3(uid, order), GlobalScope).await()
    }

    @Test
    fun cartItemsQuantitiesAndClear() {
        val app = AppDriver.launch()
        app.click("pushcartButton") // the board's banner "Пуховик недели"
        assertTrue("badge", app.settleUntil { app.badge() == 1 })
        app.click("bottom_menu_cart")
        assertTrue(app.settleUntil { "Пуховик зимний" in app.texts() })
        assertTrue("Оформить заказ на 14990 ₽" in app.texts())

        app.click("increaseButton")
        // Two units at 14990 ₽ make 29980 ₽.
        assertTrue(app.settleUntil { "Оформить заказ на 29980 ₽" in app.texts() })
        assertEquals("2", (app.find("quantityText") as android.widget.TextView).text.toString())
        assertEquals(1, app.badge()) // one item, whatever its quantity
        app.click("decreaseButton")
        assertTrue(app.settleUntil { "Оформить заказ на 14990 ₽" in app.texts() })
        // A second decrease from quantity 1 removes the item instead of leaving it at zero.
        app.click("decreaseButton")
        assertTrue("removed at zero", app.settleUntil { app.find("emptyShoppingCartDescription") != null })
        // Only texts above Вы смотрели are checked, since the item may still be listed in that
        // section below the cart.
        assertFalse("Пуховик зимний" in app.texts().takeWhile { it != "Вы смотрели" })
        assertEquals(null, app.badge())

        // swiped away
        app.click("bottom_menu_banner")
        // The board item is added again before each of the two remaining ways of emptying the
        // cart.
        app.click("pushcartButton")
        app.click("bottom_menu_cart")
        assertTrue(app.settleUntil { app.find("increaseButton") != null })
        app.swipe("Пуховик зимний", "left")
        assertTrue("swiped away", app.settleUntil { app.find("emptyShoppingCartDescription") != null })

        // cleared after its confirm
        app.click("bottom_menu_banner")
        app.click("pushcartButton")
        app.click("bottom_menu_cart")
        assertTrue(app.settleUntil { app.find("increaseButton") != null })
        app.tap("More options")
        app.tap("Очистить корзину")
        assertTrue("Удалить все товары из корзины?" in app.texts())
        // Answering no must leave the item in place; only the yes answer to a second confirm
        // empties the cart.
        app.tap(app.activity.getString(android.R.string.no))
        assertTrue("kept", app.find("increaseButton") != null)
        app.tap("More options")
        app.tap("Очистить корзину")
        app.tap(app.activity.getString(android.R.string.yes))
        assertTrue("cleared", app.settleUntil { app.find("emptyShoppingCartDescription") != null })
        assertEquals(null, app.badge())
    }

    @Test
    fun ordersNewestFirstAndDetails() {
        val app = AppDriver.launch()
        postOrder("ул. Ленина, 1", "5 марта с 10:00 до 12:00", OrderItem(catalogItemId = "item-01", name = "Футболка базовая", price = 990.0, quantity = 2.0))
        Thread.sleep(1100) // the backend counts time in seconds
        // The pause gives this order a later time than the first one, and the newest-first checks
        // below depend on that.
        val newest = postOrder("пр. Мира, 7", "6 марта в 18:00",
            OrderItem(catalogItemId = "item-06", name = "Пуховик зимний", price = 14990.0, quantity = 1.0),
            OrderItem(catalogItemId = "item-09", name = "Кроссовки беговые", price = 5990.0, quantity = 1.0))

        // the cart shows the newest order, which opens its details
        app.click("bottom_menu_cart")
        assertTrue(app.settleUntil { "Заказ № ${newest.number}" in app.texts() })
        app.click("Заказ № ${newest.number}")
        assertTrue(app.settleUntil { "Кроссовки беговые" in app.texts() })
        app.back()
        app.settle(500)

        // all orders, newest first
        app.tap("More options")
        app.tap("Все заказы")
        // The list is read only after both order rows are present, so numbers holds exactly two
        // entries.
        assertTrue(app.settleUntil { "Мои заказы" in app.texts() && app.texts().count { it.startsWith("Заказ № ") } == 2 })
        val numbers = app.texts().filter { it.startsWith("Заказ № ") }
        assertEquals("Заказ № ${newest.number}", numbers[0])
        // This is the newest order's sum, 14990 + 5990.
        assertTrue("20980 ₽" in app.texts())
        // Each order date is expected to carry the current year between a space and a comma, one
        // date per order.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        assertEquals("dates of this year", 2, app.texts().count { it.contains(" $year, ") })

        // a row opens its details
        app.click("Заказ № ${newest.number}")
        assertTrue(app.settleUntil { "Кроссовки беговые" in app.texts() })
        val texts = app.texts()
        listOf("Адрес: пр. Мира, 7", "Статус: создан", "Время получения: 6 марта в 18:00", "Оплата: наличными", "Пуховик зимний")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // The older order's address must not leak into the details. The check runs on the joined
        // text, so partial strings count too.
        assertFalse("ул. Ленина, 1" in texts.joinToString())
    }
}
