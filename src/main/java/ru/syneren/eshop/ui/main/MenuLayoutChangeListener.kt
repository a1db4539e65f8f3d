/*
 * Asks MainActivity to recompute the bottom menu's visibility each time a layout pass changes the
 * menu's height while the menu is shown; a move or a width change alone does nothing.
 */
package ru.syneren.eshop.ui.main

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/** When the bottom menu's height changes, its visibility is worked out again. */
class MenuLayoutChangeListener(
    private val menuView: BottomNavigationView,
    private val activity: MainActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom - top != oldBottom - oldTop && menuView.isShown) {
            activity.updateBottomMenuVisibility()
        }
    }
}
