package ru.syneren.eshop.ui.main

import android.view.ViewTreeObserver

/** On every layout (e.g. the keyboard opening) the bottom menu is hidden or shown again. */
class GlobalLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs on every layout pass, so the update has to stay cheap and repeatable.
        activity.updateBottomMenuVisibility()
    }
}
