// Stand-in for Cicerone 5 ru.terrakok.cicerone.android.support.SupportAppNavigator (navigation over a FragmentManager).
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Screen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Shows each screen's fragment in [containerId]: Forward adds it to the back stack (named by the screen key),
 * Back pops one entry (or finishes the activity at the root), Replace swaps the top entry, BackTo pops to the
 * named entry (BackTo(null), or an unknown screen, pops to the root).
 */
open class SupportAppNavigator(
    protected val activity: FragmentActivity,
    protected val fragmentManager: FragmentManager,
    protected val containerId: Int
) : Navigator {

    constructor(activity: FragmentActivity, containerId: Int) :
            this(activity, activity.supportFragmentManager, containerId)

    /** Keys of the back stack entries, kept in step with the commands applied. */
    protected val localStackCopy: MutableList<String?> = ArrayList()

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        localStackCopy.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name)
        }
        for (command in commands) {
            applyCommand(command)
        }
    }

    protected open fun applyCommand(command: Command) {
        // Unlike Cicerone 5, where Forward and Replace first ask the screen for an activity intent
        // and start that activity when there is one, this stub always handles them as fragment
        // transactions in the container.
        when (command) {
            is Forward -> fragmentForward(command)
            is Replace -> fragmentReplace(command)
            is BackTo -> backTo(command)
            is Back -> fragmentBack()
        }
    }

    protected open fun fragmentForward(command: Forward) {
        val screen = command.screen
        val fragment = createFragment(screen as SupportAppScreen)
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
        transaction.replace(containerId, fragment)
            .addToBackStack(screen.screenKey)
            .commit()
        localStackCopy.add(screen.screenKey)
    }

    protected open fun fragmentReplace(command: Replace) {
        val screen = command.screen
        val fragment = createFragment(screen as SupportAppScreen)
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.size - 1)
            val transaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
            transaction.replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
            localStackCopy.add(screen.screenKey)
        } else {
            val transaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
            transaction.replace(containerId, fragment).commit()
        }
    }

    protected open fun fragmentBack() {
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeAt(localStackCopy.size - 1)
        } else {
            activityBack()
        }
    }

    protected open fun activityBack() {
        activity.finish()
    }

    protected open fun backTo(command: BackTo) {
        val screen: Screen? = command.screen
        if (screen == null) {
            backToRoot()
            return
        }
        val index = localStackCopy.lastIndexOf(screen.screenKey)
        if (index == -1) {
            backToUnexisting(screen as SupportAppScreen)
            return
        }
        while (localStackCopy.size > index + 1) {
            localStackCopy.removeAt(localStackCopy.size - 1)
        }
        fragmentManager.popBackStack(screen.screenKey, 0)
    }

    private fun backToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    /** BackTo a screen that is not in the chain: goes to the root. */
    protected open fun backToUnexisting(screen: SupportAppScreen) {
        backToRoot()
    }

    /** Hook for animations and shared elements of a fragment transaction. */
    protected open fun setupFragmentTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction?
    ) {
    }

    protected open fun createFragment(screen: SupportAppScreen): Fragment =
        screen.createFragment() ?: throw RuntimeException("Can't create a screen: " + screen.screenKey)
}
