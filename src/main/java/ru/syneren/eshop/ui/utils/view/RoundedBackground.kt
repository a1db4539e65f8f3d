package ru.syneren.eshop.ui.utils.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import ru.syneren.eshop.ui.drawable.RoundedColorDrawable

/** Draws the view's plain color background (set in its layout) with corners rounded by [radius] pixels. */
fun View.setRoundedBackground(radius: Int) {
    // Any background other than a plain ColorDrawable, or none at all, is left unchanged.
    val color = (background as? ColorDrawable)?.color ?: return
    background = RoundedColorDrawable(color, radius.toFloat())
}
