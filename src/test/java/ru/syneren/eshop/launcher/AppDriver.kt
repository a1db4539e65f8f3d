package ru.syneren.eshop.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

/**
 * The app as a user runs it on a phone, for the launcher (RunApp) and the tests: started as Android starts it,
 * on a phone with the usual apps; taps, typing, back, scrolls and swipes over every window the app shows;
 * what a user notices beside the screen (toasts, intents for other apps) in [events].
 */
class AppDriver private constructor(val activity: Activity) {

    companion object {
        /** A request to the backend at [baseUrl] as the app's signed-in device user ({uid} in [path] is its id): its status and answer. */
        fun asUser(baseUrl: String, method: String, path: String, body: String? = null): Pair<Int, String> {
            // Reads the id and token saved in core_pref. Missing keys give empty strings, which
            // are sent as they are.
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("core_pref", android.content.Context.MODE_PRIVATE)
            // {uid} is replaced in the path before the URL is built.
            val connection = URL(baseUrl + path.replace("{uid}", prefs.getString("x-uid", "")!!)).openConnection() as java.net.HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("x-uid", prefs.getString("x-uid", ""))
            connection.setRequestProperty("x-token", prefs.getString("x-token", ""))
            connection.setRequestProperty("x-cid", "5f2a7c1e9b3d4a6f8e0c1d2b") // configuration.json's companyId
            // Only a given body is written, as JSON. Without one, the request sends no body.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // HttpURLConnection throws on inputStream for a status of 400 or more, so error
            // answers are read from errorStream.
            return connection.responseCode to (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).reader().readText()
        }

        /** Starts the launcher activity (with ACTION_VIEW and [link] as its data when given) and lets it settle. */
        fun launch(link: String? = null): AppDriver {
            // Installed before the activity starts, so intents it fires at once resolve to an app.
            installPhoneApps()
            // the phone's clock shows the real time, as a phone's network time sets it (Robolectric's starts in 1970)
            android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            // A link keeps the launcher's component, so the launcher activity receives the VIEW
            // intent with the link as its data.
            val intent = if (link == null) launch else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.component)
            // Android starts the manifest's content providers (Firebase's) before the first activity; Robolectric leaves it to us
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
            // The class comes from the resolved launcher component, so a change in the manifest is
            // followed.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // setup() runs the activity through create, start and resume before it settles for 3
            // s.
            return AppDriver(Robolectric.buildActivity(cls, intent).setup().get()).apply { settle(3000) }
        }

        /** The phone's other apps, for the intents the app starts: each a package with one activity and its filter. */
        private fun installPhoneApps() {
            val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            fun phoneApp(pkg: String, action: String, schemes: List<String>, type: String? = null) {
                // One activity per package named <package>.Main. Filters add to it, so the
                // dialer's two filters share one activity.
                val activity = ComponentName(pkg, "$pkg.Main")
                // IfNotPresent: the dialer is registered twice, once per action.
                pm.addActivityIfNotPresent(activity)
                pm.addIntentFilterForActivity(activity, IntentFilter(action).apply {
                    // Implicit intents resolve only to activities whose filter has
                    // CATEGORY_DEFAULT.
                    addCategory(Intent.CATEGORY_DEFAULT)
                    schemes.forEach { addDataScheme(it) }
                    type?.let { addDataType(it) }
                })
            }
            phoneApp("com.android.dialer", Intent.ACTION_DIAL, listOf("tel"))
            phoneApp("com.android.dialer", Intent.ACTION_VIEW, listOf("tel"))
            phoneApp("com.android.email", Intent.ACTION_SENDTO, listOf("mailto"))
            phoneApp("com.android.chrome", Intent.ACTION_VIEW, listOf("http", "https"))
            phoneApp("com.android.vending", Intent.ACTION_VIEW, listOf("market"))
            phoneApp("com.google.android.apps.maps", Intent.ACTION_VIEW, listOf("geo"))
            // No scheme: matches shares of any type that carry no data URI.
            phoneApp("com.android.messaging", Intent.ACTION_SEND, emptyList(), "*/*")
            phoneApp("com.whatsapp", Intent.ACTION_VIEW, listOf("whatsapp"))
            phoneApp("org.telegram.messenger", Intent.ACTION_VIEW, listOf("tg"))
        }
    }

    private val app = activity.application

    /** Lets the main looper run what the app posts (answers of the backend arrive from other threads) for [ms], its clock going with it. */
    fun settle(ms: Long = 2000) {
        // Bounded by wall-clock time, so threads answering from the backend get real time to post.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 50 ms and runs what is due, so 2000 ms is about
            // 40 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** Settles until [done] holds, for at most [ms]; answers whether it holds. */
    fun settleUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // Checks roughly every 100 ms. done() is asked once more at the end, so a success at the
        // deadline still counts.
        while (!done() && System.currentTimeMillis() < end) settle(100)
        return done()
    }

    /** The app's windows (the activity's, dialogs, popup menus, bottom sheets), topmost first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // WindowManagerGlobal.mViews lists every root view added through the WindowManager in the
        // order added. Reversed, the last added comes first.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>)
            .filter { it.visibility == View.VISIBLE }.reversed()
    }

    /** The shown views of every window, topmost window first, each in tree order. */
    fun shownViews(): List<View> = windows().flatMap { shown(it) }

    /**
     * A view that is not VISIBLE hides its whole subtree.
     */
    private fun shown(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of the shown text views, topmost window first. */
    fun texts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * `<id-name>[:n]` or `<text>[:n]`: in the topmost window that has one, the n-th shown view with that id,
     * else whose text is that text, else contains it, else whose content description (an icon's label, e.g.
     * "More options" of a toolbar's ⋮) is that text.
     */
    fun find(target: String): View? {
        // Only a trailing number is an index: "Save:2" is the third match of "Save". A text ending
        // in ":<digits>" cannot be matched whole.
        val n = target.substringAfterLast(':', "").toIntOrNull()
        val key = if (n != null) target.substringBeforeLast(':') else target
        // getIdentifier answers 0 for an unknown name, so plain texts fall through to the text
        // matches.
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return windows().asSequence().map { w ->
            val views = shown(w)
            val texts = views.filterIsInstance<TextView>()
            views.filter { id != 0 && it.id == id }.ifEmpty { texts.filter { it.text.toString() == key } }
                .ifEmpty { texts.filter { it.text.contains(key) } }
                .ifEmpty { views.filter { it.contentDescription?.toString() == key } }
        }.firstOrNull { it.isNotEmpty() }?.getOrNull(n ?: 0)
    }

    private fun view(target: String) = find(target) ?: throw NoSuchElementException("no view '$target'")

    /** A finger's tap: on the view or its nearest clickable parent; a row of a list view goes through the list; else a link of a shown web page. */
    fun click(target: String): String {
        // Views come first. Only when none matches are the shown web pages searched for a link
        // with that text.
        val tapped = find(target) ?: return clickPageLink(target) ?: throw NoSuchElementException("no view '$target'")
        // a text's link (a phone number, an address) takes the tap, as a finger on it
        val link = ((tapped as? TextView)?.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).firstOrNull() }
        if (link != null) return link.onClick(tapped).let { "clicked the link in ${describe(tapped)}" }
        var v: View? = tapped
        while (v != null) {
            val parent = v.parent
            // Rows of an AdapterView are clicked through the list, with their position and item
            // id.
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                return "clicked row $position of ${parent.javaClass.simpleName}"
            }
            // The nearest clickable ancestor takes the tap. A disabled one takes it without a
            // click.
            if (v.isClickable) {
                if (!v.isEnabled) return "disabled: ${describe(v)}"
                v.performClick()
                return "clicked ${describe(v)}"
            }
            v = parent as? View
        }
        return "nothing clickable there"
    }

    /** Focuses the field (or the first field inside the view) and enters the text key by key; a trailing `\n` is the keyboard's action key. */
    fun type(target: String, text: String): String {
        val v = view(target)
        // A container target types into its first shown EditText in tree order.
        val field = (if (v is EditText) v else shown(v).firstOrNull { it is EditText }) as EditText?
            ?: throw NoSuchElementException("no text field in '$target'")
        field.requestFocus()
        // The suffix is the two characters backslash and n as the caller writes them, not a
        // newline.
        for (c in text.removeSuffix("\\n")) {
            val (s, e) = field.selectionStart to field.selectionEnd
            // Each character replaces the selection like a key press. min/max handle a reversed
            // selection, and -1 (no selection) becomes 0.
            field.text.replace(minOf(s, e).coerceAtLeast(0), maxOf(s, e).coerceAtLeast(0), c.toString())
        }
        // The action is the field's imeOptions action, such as IME_ACTION_SEARCH.
        if (text.endsWith("\\n")) field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        return "typed into ${describe(field)}"
    }

    /** The back key, to the topmost window: a dialog or popup closes, else the activity takes it. */
    fun back() {
        // Topmost window, so an open dialog or popup gets the key before the activity.
        val top = windows().first()
        // Down and then up, as one key press: handlers that act on the release need the up.
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** A list scrolled to that row (default its last); other scrolling views to their end. */
    fun scroll(target: String, position: Int? = null) {
        when (val v = view(target)) {
            // to a list's end a finger drags it, so that its scroll listeners (the next page of a list) see the movement
            is RecyclerView -> if (position == null) v.scrollBy(1 shl 20, 1 shl 20) else v.scrollToPosition(position)
            is AbsListView -> v.setSelection(position ?: (v.count - 1))
            is ViewGroup -> v.scrollTo(0, position ?: (v.getChildAt(0)?.height ?: 0))
            else -> throw IllegalArgumentException("'$target' does not scroll")
        }
    }

    /** The list row showing that text swiped away, as ItemTouchHelper hands it to its callback. */
    fun swipe(text: String, side: String): String {
        var row = view(text)
        // Climbs from the matched view to its list row. Leaving the view tree ends the climb.
        while (row.parent !is RecyclerView) row = row.parent as? View ?: return "'$text' is not in a list"
        val list = row.parent as RecyclerView
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // those.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().firstOrNull() ?: return "the list has no swipe"
        // The callback is a private field of ItemTouchHelper, read by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holder = list.getChildViewHolder(row)
        val dir = if (side == "left") ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT
        // Movement flags hold the swipe directions in bits 8 to 15. START and END become LEFT and
        // RIGHT for the layout direction.
        val allowed = callback.convertToAbsoluteDirection(callback.getMovementFlags(list, holder) shr 8 and 0xff, list.layoutDirection)
        if (allowed and dir == 0) return "that row does not swipe $side"
        // onSwiped is called directly, with no gesture or animation, as after a finished swipe.
        callback.onSwiped(holder, dir)
        return "swiped $side: $text"
    }

    /**
     * Number of toasts already reported by events().
     */
    private var toasts = 0

    /** What a user noticed since the last call: `toast: "..."`, and `intent to <app>: <action> <data> text="..."` per Intent started for another app. */
    fun events(): List<String> {
        val out = ArrayList<String>()
        val shown = shadowOf(app).shownToasts.size
        // Several new toasts since the last call give one line, with the latest toast's text.
        if (shown > toasts) out += "toast: \"${ShadowToast.getTextOfLatestToast()}\""
        toasts = shown
        while (true) {
            // Each started intent is taken once, so a later call reports only new ones.
            val started = shadowOf(app).nextStartedActivity ?: break
            // A chooser is reported as the intent it offers.
            val intent = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra(Intent.EXTRA_INTENT) ?: started else started
            // The app's own activities are not reported.
            if (intent.component?.packageName == app.packageName) continue
            // Permission requests are reported by the names asked for, not resolved to an app.
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                out += "permission dialog: " + intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.joinToString()
                continue
            }
            // Resolved against the apps installPhoneApps registered. An intent none of them
            // matches reports "no app".
            val to = intent.resolveActivity(app.packageManager)?.packageName ?: "no app"
            out += "intent to $to: ${intent.action} ${intent.data ?: ""}" + (intent.getStringExtra(Intent.EXTRA_TEXT)?.let { " text=\"$it\"" } ?: "")
        }
        return out
    }

    /**
     * The links (`<a href>`) of the page a shown WebView loaded, by their text: Robolectric's WebView fetches and
     * draws nothing, so the page is fetched here as the WebView would fetch it.
     */
    fun pageLinks(web: WebView): List<Pair<String, String>> {
        val url = shadowOf(web).lastLoadedUrl ?: return emptyList()
        // A page that fails to load gives no links.
        val html = try { URL(url).readText() } catch (e: Exception) { return emptyList() }
        // Only double-quoted hrefs match. The link text keeps any inner tags, and text spanning
        // lines is not matched.
        return Regex("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").findAll(html).map { it.groupValues[2] to it.groupValues[1] }.toList()
    }

    /** A tap on the link of a shown page with that text: the page's WebViewClient may take it, else the WebView loads it. */
    private fun clickPageLink(text: String): String? {
        for (web in shownViews().filterIsInstance<WebView>()) {
            val href = pageLinks(web).firstOrNull { it.first == text }?.second ?: continue
            // If the app's WebViewClient answers true it has handled the URL, and the WebView does
            // not load it.
            if (!web.webViewClient.shouldOverrideUrlLoading(web, href)) web.loadUrl(href)
            return "clicked the link \"$text\" ($href) of the page"
        }
        return null
    }

    fun describe(v: View): String {
        // An id with no resource entry throws and is then shown without a name.
        val id = if (v.id != View.NO_ID) try { "#" + app.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        // An empty field shows its hint instead of its text.
        val text = (v as? TextView)?.let { t -> if (t.text.isNullOrEmpty() && t.hint != null) " hint \"${t.hint}\"" else " \"${t.text}\"" }
            ?: v.contentDescription?.let { " \"$it\"" } ?: ""
        return v.javaClass.simpleName + (if (id.isEmpty()) "" else " $id") + text +
            (if (v is Checkable && v.isChecked || v.isSelected && (v.parent as? View)?.isSelected != true) " (checked)" else "") +
            (if (!v.isEnabled) " (disabled)" else "")
    }

    /** The shown views of every window, topmost first, as an indented tree. */
    fun dump(): String = buildString {
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            append("  ".repeat(depth)).append(describe(v)).append('\n')
            if (v is WebView) {
                append("  ".repeat(depth + 1)).append("page ").append(shadowOf(v).lastLoadedUrl).append('\n')
                pageLinks(v).forEach { (text, href) -> append("  ".repeat(depth + 1)).append("link \"$text\" -> $href\n") }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        windows().forEachIndexed { i, w -> append("window $i:\n"); walk(w, 1) }
    }

    /** The screen as a PNG: every window at its place, dialogs over a dimmed screen. */
    fun shot(file: File) {
        val metrics = app.resources.displayMetrics
        // Full display size. Each window is drawn at its on-screen offset.
        val bmp = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Bottom window first, so upper windows paint over it.
        for (w in windows().reversed()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            // The dim goes on before the dimming window, so it darkens only the windows below.
            // dimAmount 0.6 gives alpha 153.
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = IntArray(2).also { w.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The user allows a permission: with a name (e.g. `ACCESS_FINE_LOCATION`; `android.permission.` may be left out)
     * in the phone's settings; without one, what the app last asked for in the system's permission dialog (the
     * answer goes to the activity, which hands it to the asking fragment).
     */
    fun grant(permission: String? = null): String {
        if (permission != null) {
            // A name with a dot is taken as full, so CAMERA becomes android.permission.CAMERA.
            shadowOf(app).grantPermissions(if ('.' in permission) permission else "android.permission.$permission")
            return "granted $permission"
        }
        val request = shadowOf(activity).lastRequestedPermission
        // Each request is answered once: after that, "no permission asked" until the app asks
        // again.
        if (request == null || request === answeredRequest) return "no permission asked"
        answeredRequest = request
        val permissions = request.requestedPermissions
        shadowOf(app).grantPermissions(*permissions)
        // Every permission in the request is granted in one answer, in the order asked.
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        return "granted " + permissions.joinToString()
    }

    /**
     * The last request answered, compared by identity.
     */
    private var answeredRequest: Any? = null

    /** The phone's location fix (as an emulator's `geo fix`), where the phone tells the apps it is. */
    fun location(lat: Double, lon: Double) =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            // Stamped with the current time, the clock launch() set to real time.
            time = System.currentTimeMillis()
        })
}
