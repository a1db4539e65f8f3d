// Stand-in for Cicerone 5 (ru.terrakok.cicerone): Cicerone, BaseRouter, Router, NavigatorHolder, Navigator, Screen.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/** Applies navigation commands (e.g. to a FragmentManager). */
interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}

/** A destination; its key names it in the back stack. */
abstract class Screen {
    /**
     * Keys by the binary class name here; Cicerone uses the canonical name, which differs for
     * nested classes.
     */
    open val screenKey: String
        get() = javaClass.name
}

/** Attaches the navigator that executes the router's commands (set on resume, removed on pause). */
interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

/** Keeps the commands sent while no navigator is attached and hands them over once one is. */
internal class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = ArrayList<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator != null) {
            navigator.applyCommands(pending.removeAt(0))
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        val current = navigator
        if (current != null) current.applyCommands(commands) else pending.add(commands)
    }
}

abstract class BaseRouter {
    internal val commandBuffer = CommandBuffer()

    protected fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(commands)
    }
}

/** Sends high-level navigation calls to the attached navigator as commands. */
open class Router : BaseRouter() {
    /** Opens [screen] on top of the current one. */
    open fun navigateTo(screen: Screen) = executeCommands(Forward(screen))

    /** Clears the chain and opens [screen] as its root. */
    open fun newRootScreen(screen: Screen) = executeCommands(BackTo(null), Replace(screen))

    /** Replaces the current screen with [screen]. */
    open fun replaceScreen(screen: Screen) = executeCommands(Replace(screen))

    /** Goes back to [screen] in the chain, or to the root when it is null. */
    open fun backTo(screen: Screen?) = executeCommands(BackTo(screen))

    /** Closes the current screen. */
    open fun exit() = executeCommands(Back())
}

/** Holds one router and the navigator holder its commands go through. */
class Cicerone<T : BaseRouter> private constructor(val router: T) {
    val navigatorHolder: NavigatorHolder
        get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())

        @JvmStatic
        fun <T : BaseRouter> create(customRouter: T): Cicerone<T> = Cicerone(customRouter)
    }
}
