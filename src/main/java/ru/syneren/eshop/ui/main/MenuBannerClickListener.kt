package ru.syneren.eshop.ui.main

import android.view.MenuItem
import ru.syneren.eshop.MenuItem2

/** Tap on the bottom menu's BOARD item: the main presenter switches to its tab; the menu then marks it selected. */
class MenuBannerClickListener(
    private val section: MenuItem2,
    private val activity: MainActivity
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // false leaves the click unconsumed, so the menu's own item selection still runs.
        activity.presenter.selectMenuItem(section.type)
        return false
    }
}
