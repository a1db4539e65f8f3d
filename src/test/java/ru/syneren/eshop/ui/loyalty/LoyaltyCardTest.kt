/*
 * Drives the loyalty tab of a freshly launched app for the CARD_NUMBER, PHONE and CLOUD_LOYALTY
 * card auth types. Each test gets a backend replacement started anew, so no card is bound at the
 * start. open() sets the configuration's loyalty fields through the LoyaltyConfigurationSource
 * shadow and only then launches, because the app reads its configuration at launch. The AppDriver
 * helpers type, wait and read views. SMS codes come from the backend's lastCode, and asUser calls
 * the backend directly as the app's device user to check the binding state afterwards.
 */
package ru.syneren.eshop.ui.loyalty

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraX
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.EAN13Writer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.launcher.AppDriver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The loyalty card tab from the app's start, in each of the configuration's card auth types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [LoyaltyConfigurationSource::class], instrumentedPackages = ["ru.syneren.eshop.loyalty.device"])
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts (and reads its configuration) in open()
class LoyaltyCardTest {

    private lateinit var backend: BackendServer

    // configuration.json points the app at 127.0.0.1:8080; a new backend per test: no card bound yet
    @Before
    fun startBackend() {
        backend = BackendServer(File("stubs/backend/data.json"), 8080).also { it.start() }
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The scan test points this property at its own picture; clearing it keeps later tests
        // from seeing that picture.
        System.clearProperty(CameraX.CAMERA_IMAGE_PROPERTY)
    }

    /** The app started with that card auth type and the loyalty tab opened on its first screen, which shows [firstView]. */
    private fun open(authType: String, firstView: String): AppDriver {
        // The map lives in a companion object and stays set between tests, so each test assigns it
        // before the launch.
        LoyaltyConfigurationSource.loyalty = mapOf("cardAuthType" to authType, "cardType" to "NUMERIC")
        return AppDriver.launch().apply {
            click("bottom_menu_loyalty")
            assertTrue(shows(firstView))
        }
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun AppDriver.text(id: String) = (find(id) as TextView).text.toString()

    /**
     * type appends to the field's text, as the phone test shows by adding a last digit that way,
     * so the field is emptied first.
     */
    private fun AppDriver.retype(id: String, text: String) {
        (find(id) as EditText).setText("")
        type(id, text)
    }

    /**
     * A failed wait prints the view dump and the events so the point where the flow stopped can be
     * found. The boolean is returned unchanged.
     */
    private fun AppDriver.shows(id: String) = settleUntil { find(id) != null }.also { if (!it) println(dump() + events()) }

    private fun AppDriver.enterCode(target: String) {
        // Waits for the code screen and for the backend to have issued a code for target. The
        // target is the card number, or the phone with its leading 7.
        assertTrue(shows("codeEdit") && settleUntil { backend.lastCode(target) != null })
        type("codeEdit", backend.lastCode(target)!!)
        click("nextButton")
    }

    /** The phone entered, its SMS code (printed by the backend) entered. */
    private fun AppDriver.confirmPhone(digits: String) {
        retype("phoneEdit", digits)
        click("nextButton")
        enterCode("7$digits")
    }

    /** The number under the discount card's barcode, once the card is shown. */
    private fun AppDriver.dcCardNumber(): String {
        assertTrue(shows("bc_cardBarcode"))
        return text("bc_cardNumber")
    }

    /** The text of the barcode the card screen draws. */
    private fun AppDriver.barcode(): String {
        val bitmap = ((find("bc_cardBarcode") as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row with the width as stride, which is
        // the layout RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // MultiFormatReader tries the formats it knows and throws when it finds no barcode, which
        // fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** A request to the backend as the app's signed-in device user; its HTTP status. */
    private fun asUser(method: String, path: String, body: String? = null): Int =
        AppDriver.asUser(backend.url, method, path, body).first

    /**
     * Returns 200 while a discount card is bound to the device user and 404 once none is.
     */
    private fun dcBindingStatus() = asUser("GET", "dc/binding/")

    @Test
    fun cardNumberAndCodeBindTheCardShownAsBarcodeThenUnbound() {
        val app = open("CARD_NUMBER", "numberEdit")
        // The field groups the 13 digits 1-4-4-4. The backend does not know 2000000000099, so the
        // not-found error follows.
        app.type("numberEdit", "2000000000099")
        assertEquals("2 0000 0000 0099", app.text("numberEdit"))
        app.click("nextButton")
        assertTrue("unknown card", app.settleUntil { string(R.string.error_card_not_found) in app.texts() })

        app.retype("numberEdit", "2000000000015")
        app.click("nextButton")
        assertTrue(app.shows("noMyNumberButton"))
        // The code screen masks the card owner's phone except its last two digits. The phone test
        // binds this same card with 9991112233.
        assertTrue(app.texts().any { "+7 (999) ***-**-33" in it })
        app.click("noMyNumberButton")
        assertTrue("not my number: feedback", app.shows("feedbackChannelsView"))
        app.back()
        assertTrue(app.shows("noMyNumberButton"))
        app.click("nextButton")

        assertTrue(app.shows("codeEdit") && app.settleUntil { backend.lastCode("2000000000015") != null })
        val code = backend.lastCode("2000000000015")!!
        // This picks a code sure to differ from the issued one: 2222 when the issued code is 1111,
        // and 1111 otherwise.
        app.type("codeEdit", if (code == "1111") "2222" else "1111")
        app.click("nextButton")
        assertTrue("wrong code", app.shows("codeErrorText"))
        app.retype("codeEdit", code)
        app.click("nextButton")
        // Under the barcode the number is grouped 1-3-3-3-3, unlike in the input field. The
        // discount card shows its percentage where bonuses would go.
        assertEquals("2 000 000 000 015", app.dcCardNumber())
        assertEquals("2000000000015", app.barcode())
        assertEquals("5%", app.text("bc_accumulatedBonuses"))

        // the card's menu unbinds it after the confirm dialog
        app.click(string(R.string.abc_action_menu_overflow_description))
        // The overflow button above is found by its content description. The unbind item and the
        // dialog's positive button are then found by their texts.
        assertTrue(app.shows(string(R.string.loyalty_unbindCard)))
        app.click(string(R.string.loyalty_unbindCard))
        assertTrue(app.shows(string(R.string.unbinding_card_positive_btn)))
        app.click(string(R.string.unbinding_card_positive_btn))
        assertTrue(app.shows("numberEdit"))
        assertEquals(404, dcBindingStatus())
    }

    @Test
    fun tabOpensOnTheBoundCard() {
        LoyaltyConfigurationSource.loyalty = mapOf("cardAuthType" to "CARD_NUMBER", "cardType" to "NUMERIC")
        // The app is launched before the requests, because asUser acts as the device user the
        // launched app signs in as. The card is bound before the tab opens, so the tab has to
        // start on it.
        val app = AppDriver.launch()
        assertEquals(200, asUser("POST", "dc/binding/request/", """{"number":"2000000000039"}"""))
        val code = backend.lastCode("2000000000039")
        assertEquals(200, asUser("POST", "dc/binding/confirmation/", """{"number":"2000000000039","code":"$code"}"""))
        app.click("bottom_menu_loyalty")
        assertEquals("2 000 000 000 039", app.dcCardNumber())
        assertEquals("10%", app.text("bc_accumulatedBonuses"))
    }

    @Test
    fun phoneAndCodeBindTheDiscountCard() {
        val app = open("PHONE", "phoneEdit")
        app.type("phoneEdit", "999111223")
        // With nine digits the mask is incomplete and nextButton stays disabled; the tenth digit
        // enables it.
        assertEquals("+7 (999) 111-22-3", app.text("phoneEdit"))
        assertFalse(app.find("nextButton")!!.isEnabled)
        app.type("phoneEdit", "3")
        assertTrue(app.find("nextButton")!!.isEnabled)
        app.confirmPhone("9991112233")
        assertEquals("2 000 000 000 015", app.dcCardNumber())
        assertEquals(200, dcBindingStatus())
    }

    @Test
    fun phoneAndCodeIssueTheCloudLoyaltyCardWithItsHistory() {
        val app = open("CLOUD_LOYALTY", "phoneEdit")
        app.confirmPhone("9995550011")
        assertTrue(app.shows("cl_historyList"))
        assertTrue(app.texts().toString(), app.settleUntil { "Приветственные бонусы" in app.texts() })
        // Spaces are dropped before the check because the shown number is grouped.
        assertTrue(app.texts().any { it.replace(" ", "").startsWith("2710") })
    }

    @Test
    fun scannedEan13FillsTheCardNumber() {
        val picture = File.createTempFile("card", ".png").apply { deleteOnExit() }
        // The image adds 40 white columns on each side of the encoded matrix as a quiet zone. Each
        // set module becomes a black pixel.
        val code = EAN13Writer().encode("2000000000015", BarcodeFormat.EAN_13, 400, 200)
        val image = BufferedImage(code.width + 80, code.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) {
            image.setRGB(x, y, if (x in 40 until 40 + code.width && code.get(x - 40, y)) 0 else 0xffffff)
        }
        ImageIO.write(image, "png", picture)
        System.setProperty(CameraX.CAMERA_IMAGE_PROPERTY, picture.path)

        val app = open("CARD_NUMBER", "scanButton")
        app.click("scanButton")
        // grant answers the pending permission request and reports what it granted.
        assertEquals("granted android.permission.CAMERA", app.grant())
        // numberEdit can be absent while the scanner is on screen, hence the safe call. The
        // scanned number arrives formatted like typed input.
        assertTrue("scanned", app.settleUntil { app.find("numberEdit")?.let { app.text("numberEdit") } == "2 0000 0000 0015" })
        assertTrue(app.find("nextButton")!!.isEnabled)
    }
}
