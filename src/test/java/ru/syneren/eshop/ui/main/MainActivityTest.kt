/*
 * Starts MainActivity with Robolectric against a backend replacement shared by the class, and
 * checks the device sign-in, the configured bottom menu and the no-network view. start() clears
 * core_pref, sets up the Firebase init provider, builds the activity and waits until an x-token is
 * stored. Tests then read the uid and token from those same preferences. settleUntil runs the main
 * looper while waiting, and shownTexts collects the visible texts. Two raw HttpURLConnection
 * helpers check the backend's view of the user with those credentials.
 */
package ru.syneren.eshop.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import ru.eshop.theox.R
import ru.syneren.backend.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The app's start as Android runs it: App, MainActivity, the sign-in against the backend replacement, the menu, the network status. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var backend: BackendServer

        // configuration.json points the app at 127.0.0.1:8080
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer(File("stubs/backend/data.json"), 8080).also { it.start() }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A getter, so each use looks the preferences up in the current application.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("core_pref", Context.MODE_PRIVATE)

    /**
     * Polls done() until it holds or timeoutMs passes. Each round runs the main looper's pending
     * tasks, then sleeps 50 ms so background threads can progress. The final done() is returned,
     * so a success right at the deadline still counts.
     */
    private fun settleUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    private fun start(): MainActivity {
        // Clearing core_pref drops any uid and token, so each start has to sign in with the
        // backend again.
        prefs.edit().clear().commit()
        // The provider is set up before the activity, as Android starts manifest providers before
        // activities.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java) // Android starts the manifest's providers
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("signed in", settleUntil { prefs.getString("x-token", "")!!.isNotEmpty() })
        return activity
    }

    /**
     * Walks depth-first in child order. isShown is false when an ancestor is hidden, so a hidden
     * subtree adds nothing.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Only the status code is read, so an error status such as 401 comes back as a number rather
     * than an exception.
     */
    private fun get(path: String, uid: String, token: String): Int {
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-uid", uid)
        connection.setRequestProperty("x-token", token)
        connection.setRequestProperty("x-cid", "5f2a7c1e9b3d4a6f8e0c1d2b") // configuration.json's companyId
        return connection.responseCode
    }

    private fun userJson(uid: String, token: String): String {
        val connection = URL(backend.url + "dynamic/user/$uid/").openConnection() as HttpURLConnection
        connection.setRequestProperty("x-uid", uid)
        connection.setRequestProperty("x-token", token)
        connection.setRequestProperty("x-cid", "5f2a7c1e9b3d4a6f8e0c1d2b")
        // inputStream throws on error statuses, so this helper suits only accepted credentials.
        return connection.inputStream.reader().readText()
    }

    @Test
    fun startSignsTheDeviceInWithTheTokenTheBackendIssued() {
        start()
        val uid = prefs.getString("x-uid", "")!!
        val token = prefs.getString("x-token", "")!!
        assertEquals(200, get("dynamic/user/$uid/", uid, token))
        // One extra character in the token is enough for a 401.
        assertEquals(401, get("dynamic/user/$uid/", uid, token + "0"))
        // The push token reaches the user record after sign-in, so the record is polled.
        assertTrue("push token sent", settleUntil { "\"androidPushToken\"" in userJson(uid, token) })
    }

    @Test
    fun menuShowsTheConfiguredSectionsAndATapSwitchesTheTab() {
        val activity = start()
        val menu = activity.findViewById<BottomNavigationView>(R.id.menu_view).menu
        // Expects five items in the configured order, read by index from the menu.
        assertEquals(
            listOf("Главная", "Каталог", "Корзина", "Карта", "Магазины"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
        val root = activity.findViewById<View>(R.id.main_container)
        assertTrue("board banners", settleUntil { "Акции недели" in shownTexts(root) })

        activity.findViewById<View>(R.id.bottom_menu_catalog).performClick()
        assertTrue("catalog groups", settleUntil { "Одежда" in shownTexts(root) })
        assertFalse("Акции недели" in shownTexts(root))
        assertEquals(R.id.bottom_menu_catalog, activity.findViewById<BottomNavigationView>(R.id.menu_view).selectedItemId)

        // every other tab's root screen opens in its container
        for ((item, text) in listOf(R.id.bottom_menu_loyalty to "Далее", R.id.bottom_menu_shops to "Выбрать магазин")) {
            activity.findViewById<View>(item).performClick()
            // ignoreCase lets a label shown in another case, such as an upper-case button, still
            // match.
            assertTrue(text, settleUntil { shownTexts(root).any { it.equals(text, ignoreCase = true) } })
        }
    }

    @Test
    fun losingTheNetworkShowsNoNetworkViewAndGettingItBackHidesItAndSignsInAgain() {
        val activity = start()
        val noNetworkView = activity.findViewById<View>(R.id.noNetworkView)
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // A fake network handed to the callbacks; the same instance is used for both loss and
        // return.
        val network = ShadowNetwork.newInstance(1)

        connectivity.setActiveNetworkInfo(null)
        // Both the active network info and each registered callback get the loss, so the app sees
        // it whichever one it reads.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        // idleFor moves the looper's clock 3 s ahead so delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue("shown", settleUntil { noNetworkView.visibility == View.VISIBLE })

        // Removing the token first means the last check can pass only through a new sign-in after
        // the network returns.
        prefs.edit().remove("x-token").commit()
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue("hidden", settleUntil { noNetworkView.visibility == View.GONE })
        assertTrue("signed in again", settleUntil { prefs.getString("x-token", "")!!.isNotEmpty() })
    }
}
