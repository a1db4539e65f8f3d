package ru.syneren.eshop.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.terrakok.cicerone.android.support.SupportAppNavigator

/**
 * Navigator of one bottom-menu tab: shows the tab's screens in its container (the tab fragment's child fragment
 * manager). Leaving the tab's root screen is the activity's back press (which asks before closing the app).
 */
class TabNavigator(
    private val tab: TabContainerFragment,
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int
) : SupportAppNavigator(activity, fragmentManager, containerId) {

    /**
     * Called when back is pressed on the tab's root screen. It hands the press to the activity
     * instead of finishing it.
     */
    override fun activityBack() {
        // requireActivity throws if the tab fragment is no longer attached.
        tab.requireActivity().onBackPressed()
    }
}
