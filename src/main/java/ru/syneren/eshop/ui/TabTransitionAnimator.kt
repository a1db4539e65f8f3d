/*
 * Cicerone navigator that adds enter, exit and pop animations to fragment transactions. It does so
 * only when a fragment is already shown and the target screen is expanded, so the first screen
 * appears without animation.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.eshop.theox.R
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

class TabTransitionAnimator(
    from: TabContainerFragment,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int
) : SupportAppNavigator(activity, fragmentManager, containerId) {
    override fun setupFragmentTransaction(command: Command?, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction?) {
        // Only a Forward to an ExpandableState screen can turn animation off; other commands and
        // screens count as expanded. Example: a Forward to an ArgsScreen whose expanded is false
        // runs with no animation.
        val isExpanded = ((command as? Forward)?.screen as? ExpandableState)?.expanded ?: true
        if (currentFragment != null && isExpanded && fragmentTransaction != null) {
            fragmentTransaction.setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
        }
    }
}
