/*
 * Runs the app for a person or a script to drive. A JUnit test under Robolectric starts the
 * backend replacement and launches the launcher activity through AppDriver. It then reads commands
 * one at a time: first from -Dapp.commands split on semicolons, then from standard input when
 * -Dapp.interactive=true. After every command it prints the driver's pending events. Launcher.main
 * runs that same test through JUnitCore, so it works as a plain program whose exit code tells
 * whether the run passed.
 */
package ru.syneren.eshop.launcher

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.syneren.backend.BackendServer
import java.io.File

/**
 * The app's start: the backend replacement on the port configuration.json names, then the launcher activity
 * under Robolectric (with ACTION_VIEW and -Dapp.link as its data when given), on a phone that has the usual apps;
 * prints the view tree, writes screenshots and runs the commands of [COMMANDS] (README, "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        // The port comes from -Dbackend.port, 8080 when unset; a value that is not a number throws
        // NumberFormatException here, before anything starts.
        val backend = BackendServer(File("stubs/backend/data.json"), System.getProperty("backend.port", "8080").toInt())
        backend.start()
        try {
            start()
        } finally {
            // The finally stops the backend even when the run throws, so the port is free again.
            backend.stop()
        }
    }

    private fun start() {
        // An empty property counts as no link, so launch gets null rather than an empty string.
        val link = System.getProperty("app.link", "").ifEmpty { null }
        println("starting the launcher activity" + (link?.let { " with $it" } ?: ""))
        val app = AppDriver.launch(link)
        val outDir = File(System.getProperty("app.out", "target/app"))
        var shots = 0
        // Screenshots are numbered from 0 in the order taken, screen-0.png being the screen right
        // after launch; the local function shares the shots counter, so each shot command
        // continues the count.
        fun shot() = File(outDir, "screen-${shots++}.png").also { app.shot(it) }.let { println("screenshot: ${it.absolutePath}") }
        print(app.dump())
        shot()
        app.events().forEach(::println)
        // For example "click Одежда; wait 500;;quit" gives three commands, because the blank entry
        // between the two semicolons is dropped.
        val scripted = System.getProperty("app.commands", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.iterator()
        val interactive = System.getProperty("app.interactive") == "true"
        if (interactive) println("commands: $COMMANDS")
        loop@ while (true) {
            // Scripted commands come first; once they run out, standard input is read only in
            // interactive mode, and end of input or a non-interactive run ends the loop.
            val line = if (scripted.hasNext()) scripted.next().also { println("> $it") } else if (interactive) {
                print("> "); System.out.flush(); readLine()?.trim() ?: break@loop
            } else break@loop
            val command = line.substringBefore(' ')
            // The first word is the command and the rest is its argument; for "type
            // search_src_text а" arg is "search_src_text а", which the type branch splits again at
            // its first space, while swipe splits at the last space so its text may hold spaces.
            val arg = line.substringAfter(' ', "").trim()
            try {
                when (command) {
                    "quit", "exit" -> break@loop
                    "dump" -> print(app.dump())
                    "shot" -> shot()
                    "wait" -> app.settle(arg.ifEmpty { "1000" }.toLong())
                    "click" -> println(app.click(arg))
                    "type" -> println(app.type(arg.substringBefore(' '), arg.substringAfter(' ', "")))
                    "back" -> app.back().also { println("back") }
                    "scroll" -> app.scroll(arg.substringBefore(' '), arg.substringAfter(' ', "").toIntOrNull()).also { println("scrolled") }
                    "swipe" -> println(app.swipe(arg.substringBeforeLast(' '), arg.substringAfterLast(' ')))
                    "grant" -> println(app.grant(arg.ifEmpty { null }))
                    "location" -> app.location(arg.substringBefore(' ').toDouble(), arg.substringAfter(' ').toDouble()).also { println("location $arg") }
                    "" -> {}
                    else -> println("unknown command; commands: $COMMANDS")
                }
            } catch (e: NoSuchElementException) {
                // A NoSuchElementException from the driver only prints its message, and the loop
                // goes on with the next command; other exceptions end the run.
                println(e.message)
            }
            // wait already settles for its own time, and dump and shot get no settle; every other
            // command, unknown ones included, is settled before its events are printed.
            if (command != "wait" && command != "dump" && command != "shot") app.settle()
            app.events().forEach(::println)
        }
    }

    companion object {
        const val COMMANDS = "dump | shot | click <id-name|text>[:n] | type <id-name> <text>[\\n] | back | " +
            "scroll <id-name> [position] | swipe <text> left|right | grant [permission] | location <lat> <lon> | wait <ms> | quit"
    }
}

object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Prints the trace of each failure and exits with 0 on success, 1 otherwise.
        val result = JUnitCore.runClasses(RunApp::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
