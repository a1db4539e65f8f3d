package ru.syneren.eshop.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.syneren.backend.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start: the backend replacement on the port configuration.json names, then the launcher activity
 * under Robolectric; prints the view tree, writes screenshots and runs commands (dump | shot | click <id> | wait <ms>).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val backend = BackendServer(File("stubs/backend/data.json"), System.getProperty("backend.port", "8080").toInt())
        backend.start()
        try {
            start()
        } finally {
            backend.stop()
        }
    }

    private fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        println("starting ${intent.component!!.className} in ${app.javaClass.name}")
        // Android starts the manifest's content providers (Firebase's) before the first activity; Robolectric leaves it to us
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(3000)
        val outDir = File(System.getProperty("app.out", "target/app"))
        var shots = 0
        fun shot() {
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            outDir.mkdirs()
            val f = File(outDir, "screen-${shots++}.png")
            FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${f.absolutePath}")
        }
        dump(activity, activity.window.decorView, 0)
        shot()
        // commands: -Dapp.commands="click bottom_menu_catalog;shot", or stdin with -Dapp.interactive=true
        val scripted = System.getProperty("app.commands", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.iterator()
        val interactive = System.getProperty("app.interactive") == "true"
        if (interactive) println("commands: dump | shot | click <id-name> | wait <ms> | quit")
        loop@ while (true) {
            val line = if (scripted.hasNext()) scripted.next().also { println("> $it") } else if (interactive) {
                print("> "); System.out.flush(); readLine()?.trim() ?: break@loop
            } else break@loop
            val parts = line.split(Regex("\\s+"))
            when (parts[0]) {
                "quit", "exit" -> break@loop
                "dump" -> dump(activity, activity.window.decorView, 0)
                "shot" -> shot()
                "wait" -> settle(parts.getOrElse(1) { "1000" }.toLong())
                "click" -> {
                    val id = activity.resources.getIdentifier(parts.getOrElse(1) { "" }, "id", activity.packageName)
                    val v = if (id != 0) activity.findViewById<View>(id) else null
                    if (v == null) println("no view '${parts.getOrNull(1)}'") else {
                        v.performClick(); settle(2000); println("clicked")
                    }
                }
                "" -> {}
                else -> println("unknown command")
            }
        }
    }

    /** Lets the main looper run what the app posts (answers of the backend arrive from other threads) for [ms]. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun dump(a: Activity, v: View, depth: Int) {
        val id = if (v.id != View.NO_ID) try { a.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + text +
            (if (v.visibility != View.VISIBLE) " (hidden)" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(a, v.getChildAt(i), depth + 1)
    }
}

object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(RunApp::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
