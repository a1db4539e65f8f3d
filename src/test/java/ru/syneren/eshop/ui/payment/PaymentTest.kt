/*
 * Drives the app on a Robolectric phone through checkout and checks the payment step against a
 * backend replacement that is started once for the class on port 8080. Before each test the shared
 * preferences are cleared, and fillPickupOrder then carries the board's item from the cart through
 * a Moscow pickup form to the payment methods list. What the app sent is read back from the
 * backend through asUser and orders(). Two tests skip the UI: one checks the card brand given to
 * each masked number, and the other builds GetPaymentMethodsUseCase with a fake wallet to see when
 * Google Pay is offered.
 */
package ru.syneren.eshop.ui.payment

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.model.SLPaymentResponse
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.GetPaymentMethodsUseCase
import ru.syneren.eshop.cart.usecase.PaymentMethodsParams
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CardType
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.PlatformPayment
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.eshop.googlepay.IsReadyToPayParams
import ru.syneren.eshop.launcher.AppDriver
import java.io.File
import java.net.URL

/** The payment method, the order sent and the payment page, from the cart on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone
class PaymentTest {

    /**
     * One backend serves every test in the class, and lateinit holds it between the class-level
     * start and stop.
     */
    companion object {
        // the backend replacement where configuration.json points the app (127.0.0.1:8080)
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer(File("stubs/backend/data.json"), 8080).apply { start() } }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * commit() writes synchronously, so the clear is done before the test's launch reads the
     * store.
     */
    @Before
    fun newUser() {
        // a new device: a new user of the backend
        RuntimeEnvironment.getApplication().getSharedPreferences("core_pref", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** A request to the backend as the app's signed-in device user: its status and answer. */
    private fun asUser(method: String, path: String, body: String? = null): Pair<Int, String> =
        AppDriver.asUser(backend.url, method, path, body)

    /** The user's orders, newest first (the device signs in as the same user in each test). */
    private fun orders(): List<JsonObject> = (Json.parseToJsonElement(asUser("GET", "dynamic/orderUser/{uid}/").second) as JsonArray).map { it as JsonObject }

    /**
     * Each tap waits 300 ms afterwards so the next lookup sees the screen the tap led to.
     */
    private fun AppDriver.tap(target: String) {
        click(target)
        settle(300)
    }

    /** The board's "Пуховик недели" in the cart, the form filled for a pickup in Moscow as soon as possible, then "Далее". */
    private fun AppDriver.fillPickupOrder() {
        // The 14990 ₽ total asserted below holds only while the cart has just this one item, and
        // that relies on the fresh user from newUser.
        tap("pushcartButton")
        tap("bottom_menu_cart")
        // Each settleUntil is asserted before the next tap, so a screen that never appears fails
        // at that step rather than at a later click on a missing view.
        assertTrue(settleUntil { find("Оформить заказ на 14990 ₽") != null })
        tap("Оформить заказ на 14990 ₽")
        assertTrue(settleUntil { find("nameEdit") != null })
        type("nameEdit", "Иван")
        type("phoneEdit", "+79991112233")
        tap("Самовывоз")
        assertTrue(settleUntil { find("cityView") != null })
        tap("cityView")
        assertTrue(settleUntil { find("Москва") != null })
        tap("Москва")
        assertTrue(settleUntil { find("addressView") != null })
        tap("addressView")
        assertTrue(settleUntil { find("Москва, ул. Тверская, 12") != null })
        tap("Москва, ул. Тверская, 12")
        scroll("blocksView")
        settle(300)
        tap("День")
        assertTrue(settleUntil { find("Как можно скорее") != null })
        tap("Как можно скорее")
        scroll("blocksView")
        settle(300)
        tap("orderButton")
        assertTrue("payment methods", settleUntil { find("paymentMethodsView") != null && find("Наличными при получении") != null })
    }

    @Test
    fun paymentMethodsOfferedForAUserWithASavedCard() {
        val app = AppDriver.launch()
        // the user's discount card is bound (SMS code to its phone): the bank keeps two cards for that phone
        assertEquals(200, asUser("POST", "dc/binding/request/", """{"number":"2000000000015"}""").first)
        // The SMS code is read back from the backend for the number just requested, and the !!
        // fails the test if none was recorded.
        val code = backend.lastCode("2000000000015")!!
        assertEquals(200, asUser("POST", "dc/binding/confirmation/", """{"number":"2000000000015","code":"$code"}""").first)

        app.fillPickupOrder()
        // The wait is for the last saved card, so the list below is read only once both cards are
        // shown.
        assertTrue(app.settleUntil { app.find("Картой МИР 220220**5678") != null })
        // The five texts from the cash row on give the list's order: three fixed methods, then the
        // two saved cards.
        val methods = app.texts().dropWhile { it != "Наличными при получении" }.take(5)
        assertEquals(listOf("Наличными при получении", "Картой при получении", "Картой онлайн", "Картой Visa 427600**1234", "Картой МИР 220220**5678"), methods)
        assertFalse("no Google Pay: the wallet is never ready", "Google Pay" in app.texts())
    }

    @Test
    fun cashPickupOrderSentThenListedWithTheCartCleared() {
        val app = AppDriver.launch()
        app.fillPickupOrder()
        // No method is picked here, yet the order must reach the backend as cash, as checked
        // below.
        app.tap("orderView")
        assertTrue("order sent", app.settleUntil { app.find("emptyShoppingCartDescription") != null })
        assertTrue(app.events().any { it.startsWith("toast: \"Заказ оформлен") })

        // the form's fields reached the backend
        val order = orders().first()
        // The phone is expected without its plus sign, as the backend holds it.
        listOf("firstName" to "Иван", "phone" to "79991112233", "paymentType" to "cash").forEach { (key, value) ->
            assertEquals(key, value, order[key]?.jsonPrimitive?.content)
        }
        assertEquals("pickup", (order["delivery"] as JsonObject)["deliveryType"]?.jsonPrimitive?.content)

        // the cart shows it as the last order, the orders list lists it
        val number = order["number"]!!.jsonPrimitive.content
        assertTrue(app.settleUntil { "Заказ № $number" in app.texts() })
        app.tap("More options")
        app.tap("Все заказы")
        assertTrue(app.settleUntil { "Мои заказы" in app.texts() && "Заказ № $number" in app.texts() })
    }

    @Test
    fun onlineOrderOpensTheFormUrlAndEndsUnpaid() {
        val app = AppDriver.launch()
        app.fillPickupOrder()
        app.tap("Картой онлайн")
        app.tap("orderView")
        assertTrue("payment page", app.settleUntil { app.find("webView") != null })
        val web = app.find("webView") as WebView
        val order = orders().first()
        assertEquals("card", order["paymentType"]?.jsonPrimitive?.content)
        // The page is expected at the backend's pay/form/ path, followed by the new order's id and
        // a slash. Only the prefix is checked, so whatever follows may vary.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(backend.url + "pay/form/" + order["id"]!!.jsonPrimitive.content + "/"))

        // the page's only way out is the fail URL: the payment failed, back to the methods, the cart kept
        app.tap("Вернуться в магазин")
        assertTrue(app.settleUntil { app.find("paymentMethodsView") != null })
        assertTrue(app.events().any { it.startsWith("toast: \"Ошибка") })
        // The backend records the failed payment on the same order. isSuccessful is compared as
        // JSON content, so a boolean false reads as "false".
        val payment = orders().first()["payment"] as JsonObject
        assertEquals("false", payment["isSuccessful"]?.jsonPrimitive?.content)
        // Two backs with a pause between them leave the payment screen and the form and land in
        // the cart, where the item must still be.
        app.back()
        app.settle(500)
        app.back()
        assertTrue("the cart keeps the item", app.settleUntil { app.find("Оформить заказ на 14990 ₽") != null })
    }

    @Test
    fun cardBrandFromTheFirstDigits() {
        val useCase = AppKodein.kodein.direct.instance<GetPaymentMethodsUseCase>()
        // Expected brands by leading digits: 427600 is Visa, 220220 is МИР, 51 and 55 are
        // Mastercard, and 50, 58, 63 and 67 are Maestro, while 59, 60 and 37 get null.
        mapOf(
            "427600**1234" to CardType.VISA, "220220**5678" to CardType.MIR,
            "510000**0000" to CardType.MASTER_CARD, "550000**0000" to CardType.MASTER_CARD,
            "500000**0000" to CardType.MAESTRO, "580000**0000" to CardType.MAESTRO, "630000**0000" to CardType.MAESTRO, "670000**0000" to CardType.MAESTRO,
            "590000**0000" to null, "600000**0000" to null, "370000**0000" to null
        ).forEach { (pan, brand) -> assertEquals(pan, brand, useCase.detectCardType(pan)) }
    }

    @Test
    fun googlePayFirstOnlyWhenConfiguredAndTheWalletIsReady() {
        val configuration = AppKodein.kodein.direct.instance<Configuration>()
        // The client comes from a Robolectric activity only to fill PaymentMethodsParams; the fake
        // wallet below ignores it.
        val client: PaymentsClient = Wallet.getPaymentsClient(Robolectric.buildActivity(Activity::class.java).get(), Wallet.WalletOptions.Builder().build())
        // The types are asked for in the order cash, platform pay, card, yet the first case
        // expects PlatformPayment first, so the use case itself must move it to the front.
        val params = PaymentMethodsParams(
            listOf(PaymentMethodType.CASH, PaymentMethodType.PLATFORM_PAY, PaymentMethodType.CARD), DeliveryType.PICKUP,
            client, IsReadyToPayParams(emptyList(), apiVersion = 2, apiVersionMinor = 0)
        )
        // Each call builds its own use case with a fake wallet whose readiness is fixed by ready,
        // then waits for the list inside runBlocking.
        fun methods(merchant: String, ready: Boolean) = runBlocking {
            val wallet = object : WalletPaymentApi {
                override fun checkPayment(googlePayClient: PaymentsClient, params: IsReadyToPayParams): Deferred<Boolean> = CompletableDeferred(ready)
                override fun submitPayment(scope: CoroutineScope, userOrderId: String, sberBankMerchantId: String, payload: ByteArray): Deferred<SLPaymentResponse?> = CompletableDeferred(null)
            }
            val withMerchant = configuration.copy(shoppingCart = configuration.shoppingCart.copy(merchant = merchant))
            GetPaymentMethodsUseCase(AppKodein.kodein.direct.instance(), withMerchant, wallet).execute(params, GlobalScope).await()
        }
        // Google Pay needs both a merchant and a ready wallet. When the wallet is not ready, or
        // the merchant is set to an empty string, the list is cash then card.
        assertEquals(listOf(PlatformPayment, CashPayment, CardPayment), methods("sbersafe", ready = true))
        assertEquals(listOf(CashPayment, CardPayment), methods("sbersafe", ready = false))
        assertEquals(listOf(CashPayment, CardPayment), methods("", ready = true))
    }
}
