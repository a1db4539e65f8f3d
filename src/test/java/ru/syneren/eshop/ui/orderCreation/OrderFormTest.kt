/*
 * Exercises the launched app's checkout form against a backend replacement shared by the class, at
 * the launcher's phone screen size. Each test starts as a new device by clearing core_pref and
 * shops_module. orderForm then adds the board item to the cart and opens the form. The AppDriver
 * extensions tap and wait for dialogs, pick values in selector dialogs, choose the first offered
 * day and time, and scroll the blocks list; pickupIn fills the whole pickup path. The last two
 * tests call OrderBlocksState validation and ShoppingCart cashback directly, without the UI.
 */
package ru.syneren.eshop.ui.orderCreation

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.model.MeasureUnit3
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.launcher.AppDriver
import java.io.File

/** The order form with its checks, and the pickup shop's ended items shown before sending. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone
class OrderFormTest {

    companion object {
        private lateinit var backend: BackendServer

        /** The backend replacement on the port configuration.json names (127.0.0.1:8080). */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendServer(File("stubs/backend/data.json"), 8080)
            backend.start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** A new device: a new user with an empty cart (core_pref), no city, shop or address kept from an order before (shops_module). */
    @Before
    fun newDevice() = listOf("core_pref", "shops_module").forEach {
        // commit writes synchronously, so the cleared state is in place before the test launches
        // the app.
        RuntimeEnvironment.getApplication().getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** The board's "Пуховик зимний" in the cart ([quantity] of it), then the order form. */
    private fun orderForm(quantity: Int = 1): AppDriver {
        val app = AppDriver.launch()
        app.tap("pushcartButton")
        app.tap("bottom_menu_cart")
        assertTrue(app.settleUntil { app.find("increaseButton") != null })
        // The cart starts at one, so quantity - 1 taps reach quantity. repeat with a zero or
        // negative count taps nothing.
        repeat(quantity - 1) { app.tap("increaseButton") }
        app.tap("orderView")
        // The form is ready once the delivery method section's title shows.
        assertTrue(app.settleUntil { "Способ получения" in app.texts() })
        return app
    }

    /** A tap, then the app settles a little (dialogs show after a frame). */
    private fun AppDriver.tap(target: String) {
        click(target)
        // The 500 ms pause lets a dialog opened by the click appear before the next lookup.
        settle(500)
    }

    /** A selector's dialog opened and a value chosen in it. */
    private fun AppDriver.pick(selector: String, value: String) {
        tap(selector)
        tap(value)
    }

    /** The first day the dialog offers after today: which ones the shop or the courier serves depends on the weekday. */
    private fun AppDriver.pickNextDay() {
        tap("День")
        // Day rows share orderItemTextView. A row with a comma that does not start with Сегодня is
        // a later dated day, and first throws if the dialog offers none.
        val days = shownViews().filterIsInstance<TextView>().filter { it.id == R.id.orderItemTextView }.map { it.text.toString() }
        tap(days.first { ", " in it && !it.startsWith("Сегодня") })
    }

    /** The first time the dialog offers: the shop's hours depend on the weekday. */
    private fun AppDriver.pickFirstTime() {
        tap("Время")
        // Takes the first time row on screen, whatever the hours are on that weekday.
        tap(shownViews().filterIsInstance<TextView>().first { it.id == R.id.orderItemTextView }.text.toString())
    }

    private fun AppDriver.scrollTo(position: Int? = null) {
        // A null position is passed on to scroll as is. The tests call it without a position just
        // before tapping orderButton.
        scroll("blocksView", position)
        settle(300)
    }

    private fun AppDriver.pickupIn(shop: String) {
        // Contacts come first, then pickup, city and shop. The day and time selectors sit further
        // down, hence the scroll to position 6 before picking them.
        type("nameEdit", "Иван")
        type("phoneEdit", "+79990001122")
        tap("Самовывоз")
        pick("cityView", "Москва")
        pick("addressView", shop)
        scrollTo(6)
        pickNextDay()
        pickFirstTime()
        scrollTo()
    }

    /**
     * Returns null when the layout shows no error.
     */
    private fun AppDriver.error(layout: String) = (find(layout) as TextInputLayout).error

    @Test
    fun pickupFormFilled() {
        val app = orderForm()
        app.pickupIn("Тверская")
        // 749.5 ₽ at 5 % means a cart sum of 14990 ₽.
        assertTrue("cashback 5 %", "Вернём бонусами: 749.5 ₽" in app.texts())
        app.tap("orderButton")
        assertTrue("on to the payment", app.settleUntil { "Способ оплаты" in app.texts() })

        // the pickup city and shop are kept for the next order
        app.back()
        // Going back from payment returns to the form. Tapping Самовывоз again shows the city and
        // shop address kept from this order.
        assertTrue(app.settleUntil { "Самовывоз" in app.texts() })
        app.tap("Самовывоз")
        assertTrue("Москва" in app.texts())
        assertTrue("Москва, ул. Тверская, 12" in app.texts())
    }

    @Test
    fun deliveryFormFilled() {
        val app = orderForm()
        app.type("nameEdit", "Иван")
        app.type("phoneEdit", "+79990001122")
        app.type("emailEdit", "ivan@mail.ru")
        app.tap("Курьером")
        app.pick("cityView", "Москва")
        app.type("addressEdit", "ул. Ленина, 1")
        app.type("apartmentEdit", "12")
        app.type("floorEdit", "3")
        app.scrollTo(6)
        app.pickNextDay()
        app.pick("Время", "C 10:00 до 14:00")
        app.scrollTo()
        app.tap("orderButton")
        assertTrue("on to the payment", app.settleUntil { "Способ оплаты" in app.texts() })

        // the address is kept for the next order
        app.back()
        assertTrue(app.settleUntil { "Курьером" in app.texts() })
        app.tap("Курьером")
        assertTrue(listOf("Москва", "ул. Ленина, 1", "12", "3").all { it in app.texts() })
    }

    @Test
    fun badContactsRefused() {
        val app = orderForm()
        // Sets up three faults: a phone without + and too short, an e-mail with no dot after @,
        // and a name left empty.
        app.type("phoneEdit", "8999000")
        app.type("emailEdit", "ivan@mail")
        app.tap("Самовывоз")
        app.pick("cityView", "Москва")
        app.pick("addressView", "Тверская")
        app.scrollTo()
        app.tap("orderButton")
        // Scrolls back to the top, where the contact layouts and their errors are.
        app.scrollTo(0)
        assertNotNull("empty name", app.error("nameLayout"))
        assertNotNull("bad phone", app.error("phoneLayout"))
        assertNotNull("bad e-mail", app.error("emailLayout"))
        assertFalse("not sent", "Способ оплаты" in app.texts())

        // mended, the errors go
        app.type("nameEdit", "Иван")
        (app.find("phoneEdit") as EditText).text.clear()
        // type appends, so the phone was cleared before the valid number goes in. The e-mail is
        // mended by appending .ru to ivan@mail.
        app.type("phoneEdit", "+79990001122")
        app.type("emailEdit", ".ru")
        app.settle(500)
        assertNull(app.error("nameLayout"))
        assertNull(app.error("phoneLayout"))
        assertNull(app.error("emailLayout"))
    }

    @Test
    fun endedItemShownBeforeSending() {
        val app = orderForm(quantity = 2)
        app.pickupIn("Ленинский") // one left there
        app.tap("orderButton")
        assertTrue(app.settleUntil { "Не все товары есть в выбранном магазине" in app.texts() })
        assertTrue("В наличии: 1" in app.texts())
        // Reads by position in texts(): the text two after the stock line must be 1, so this check
        // depends on the row's layout order.
        assertEquals("1", app.texts()[app.texts().indexOf("В наличии: 1") + 2])

        // on without the missing one
        app.tap("endedItemsSubmitButton")
        assertTrue("on to the payment", app.settleUntil { "Способ оплаты" in app.texts() })
    }

    /**
     * Builds a pickup handed to another person, with userPhone and receiverPhone required and the
     * form already fully validated. The other arguments are left empty or null.
     */
    private fun state(phone: String, email: String = "", receiverPhone: String = "") = OrderBlocksState(
        DeliveryType.PICKUP, "Иван", phone, email, "Пётр", receiverPhone, "", "", emptyList(), null, emptyList(), null,
        "", "", "", "", "", null, null, false, null, null, null, isPickupReceivingByAnotherPerson = true,
        requiredFieldNames = listOf("userPhone", "receiverPhone"), cashBack = null, wasFullValidated = true
    )

    @Test
    fun phoneAndEmailRules() {
        // With a leading +, a phone is accepted at 12 and 14 characters. It is refused without the
        // + and at 11 or 15 characters.
        assertTrue(state("+79990001122").isFieldValid(OrderBlocksState::userPhone))
        assertTrue(state("+3752900011223").isFieldValid(OrderBlocksState::userPhone)) // 14 long
        assertFalse("no +", state("89990001122").isFieldValid(OrderBlocksState::userPhone))
        assertFalse("too short", state("+7999000112").isFieldValid(OrderBlocksState::userPhone))
        // copy appends 44 to the 13-character number, giving 15 characters.
        assertFalse("too long", state("+799900011223").let { it.copy(userPhone = it.userPhone + "44") }.isFieldValid(OrderBlocksState::userPhone))

        // A leading +8 becomes +7; a +7 number is kept as it is.
        assertEquals("+79990001122", state("", receiverPhone = "+89990001122").normalizedReceiverPhone)
        assertEquals("+79990001122", state("", receiverPhone = "+79990001122").normalizedReceiverPhone)

        assertTrue(state("+79990001122", "a@b.ru").isFieldValid(OrderBlocksState::userEmail))
        assertFalse(state("+79990001122", "a@b").isFieldValid(OrderBlocksState::userEmail))
        // userEmail is not in requiredFieldNames, so an empty e-mail passes while the malformed
        // a@b fails.
        assertTrue("not required and empty", state("+79990001122", "").isFieldValid(OrderBlocksState::userEmail))
    }

    @Test
    fun cashbackIsPercentOfTheScaledSum() {
        // Only price, unit and id matter here. The id is the price as text, so the two items
        // differ.
        fun item(price: Float, unit: Float) = CatalogItemWithRemains(
            id = "$price", badgeColor = null, badgeText = null, description = null, detailImages = emptyList(), image = null, body = null,
            measure = MeasureUnit3.KG, name = "", price = price, unit = unit, remains = emptyList(), attributes = emptyList(),
            selectablePropertyEntries = emptyList(), competitorsInfo = null, isHidden = false, updatedAt = 0
        )
        // 1000 x 2 + 300 per 0.5 kg x 1.5 kg = 2900
        val cart = ShoppingCart(listOf(CartItem(item(1000f, 1f), 2f), CartItem(item(300f, 0.5f), 1.5f)))
        // likePercentage(5) takes 5 % of 2900, giving 145. The 0.001 tolerance absorbs Float
        // rounding.
        assertEquals(145f, cart.likePercentage(5), 0.001f)
    }
}
