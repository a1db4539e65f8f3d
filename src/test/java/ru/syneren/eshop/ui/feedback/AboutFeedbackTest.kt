/*
 * Drives the launched app through its about and feedback tabs against a backend replacement that
 * serves stubs/backend/data.json on port 8080 and is started once for the class. Before each test
 * the app's Kodein container is replaced by one that extends it and overrides StringProvider with
 * configuration.json whose menu is board, about and feedback. The first test waits for each
 * document's texts and then checks that a click on a channel sends exactly one intent. The second
 * seeds a stored about copy and takes the network away before the tab opens.
 */
package ru.syneren.eshop.ui.feedback

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ru.syneren.backend.BackendServer
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.launcher.AppDriver
import ru.syneren.eshop.networkstatus.model.StringProvider
import java.io.File

/** The about and feedback sections (the backend's documents "about" and "contacts"), in a brand's menu that has them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone
class AboutFeedbackTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer(File("stubs/backend/data.json"), 8080).also { it.start() } }
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /** The app's configuration.json with a menu of board, about and feedback, as a brand that picks them has it. */
    @Before
    fun menuWithAboutAndFeedback() {
        // The path resolves against the working directory. Every field but menuItems stays as the
        // app ships it.
        val configuration = Json.parseToJsonElement(File("src/main/assets/configuration.json").readText()).jsonObject
        val menu = Json.parseToJsonElement(
            """[{"type": "BOARD", "title": "Главная"}, {"type": "ABOUT", "title": "О нас"}, {"type": "FEEDBACK", "title": "Связь"}]"""
        )
        // Adding a pair to the parsed map replaces any menuItems entry and keeps the rest of the
        // object unchanged.
        val text = JsonObject(configuration + ("menuItems" to menu)).toString()
        val app = AppKodein.kodein
        // This runs in @Before, ahead of AppDriver.launch, so the launched app resolves the
        // overriding StringProvider. Copy.All carries the existing bindings into the new
        // container.
        AppKodein.kodein = Kodein {
            extend(app, allowOverride = true, copy = Copy.All)
            bind<StringProvider>(overrides = true) with singleton { object : StringProvider { override fun get() = text } }
        }
    }

    @Test
    fun aboutAndFeedbackShowTheDocumentsAndAChannelStartsItsApp() {
        val app = AppDriver.launch()
        app.click("bottom_menu_about")
        assertTrue(app.settleUntil { "Вернуть товар можно в течение 14 дней." in app.texts() })
        assertTrue("О магазине" in app.texts())

        app.click("bottom_menu_feedback")
        assertTrue(app.settleUntil { "ВКонтакте" in app.texts() })
        assertTrue("+74951230000" in app.texts())
        app.scroll("feedbackChannelsView")
        assertTrue(app.settleUntil { "Группа в Facebook" in app.texts() })
        assertFalse("a key the app has no channel for", "Внутренний адрес" in app.texts())
        // Scrolling back to the top puts the phone, VK and WhatsApp rows on screen for the clicks
        // below.
        app.scroll("feedbackChannelsView", 0)
        app.settle()
        // The result is dropped on purpose. This read takes the events gathered so far, so each
        // assertEquals in the loop sees only its own click's intent.
        app.events()
        // Each pair names the row to click and the one intent text expected: target package,
        // action, then data URI.
        for ((channel, intent) in listOf(
            "Телефон" to "intent to com.android.dialer: android.intent.action.DIAL tel:+74951230000",
            "ВКонтакте" to "intent to com.android.chrome: android.intent.action.VIEW https://vk.com/eshop",
            "WhatsApp" to "intent to com.whatsapp: android.intent.action.VIEW whatsapp://send?phone=79160000000"
        )) {
            app.click(channel)
            assertEquals(listOf(intent), app.events())
        }
    }

    @Test
    fun offlineAboutShowsTheStoredCopy() {
        RuntimeEnvironment.getApplication().getSharedPreferences("about_shared_preferences", Context.MODE_PRIVATE).edit()
            .putString("AboutShop", """{"images": [], "blocks": [{"name": "Сохранено", "description": "Копия с прошлого раза"}]}""").commit()
        val app = AppDriver.launch()
        // The network goes after the launch and before the tab opens, so the about screen has only
        // the stored copy written above to show.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.click("bottom_menu_about")
        assertTrue(app.settleUntil { "Копия с прошлого раза" in app.texts() })
    }
}
