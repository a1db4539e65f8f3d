package ru.syneren.eshop

import android.view.View
import android.view.ViewParent

/**
 * child view position relative to parentView coordinate system, level of nesting is uninstesting
 */
fun View.getRelativeTop(parentView: ViewParent): Int {
    // Adds each ancestor's top until parentView is reached. For example, a child top of 10 inside
    // a view at top 40 in parentView gives 50. parentView must be an ancestor, because past the
    // root the parent is not a View and the cast throws.
    return if (parent == parentView)
        top
    else
        top + (parent as View).getRelativeTop(parentView)
}

/**
 * child view bottom position relative to parentView coordinate system, level of nesting is uninstesting
 */
fun View.getRelativeBottom(parentView: ViewParent): Int {
    // For example, a relative top of 50 and a height of 20 give 70.
    return getRelativeTop(parentView) + height
}

/** The same measure for the callers that call it as ViewPositionUtils.getRelativeBottom(view, parent). */
object ViewPositionUtils {
    fun getRelativeBottom(view: View, parentView: ViewParent): Int = view.getRelativeBottom(parentView)
}
