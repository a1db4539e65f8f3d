package ru.syneren.eshop.ui.utils.view

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Makes the view react to touches [extra] pixels around its bounds (for small icons such as close or arrow buttons):
 * the parent gets a [TouchDelegate] once the view is laid out.
 */
fun View.expandTouchArea(extra: Int) {
    // A view whose parent is not a View, or that has no parent yet, gets no larger area.
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        // Negative insets grow the rect: with extra = 8, a 24×24 hit rect becomes 40×40.
        area.inset(-extra, -extra)
        // The parent holds one delegate, so expanding a second child of the same parent replaces
        // the first.
        parentView.touchDelegate = TouchDelegate(area, this)
    }
}
