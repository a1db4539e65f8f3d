/*
 * Holds one text view as the close control, placed by its layout params. A tap calls only the last
 * handler that was set.
 */
package ru.syneren.eshop.ui.catalog.view.gallery

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Overlay of the product image gallery: a close button in the top corner. */
class CatalogItemImageOverlayView(context: Context) : FrameLayout(context) {

    private val closeButton = TextView(context).apply {
        text = "✕"
        textSize = 24f
        setTextColor(Color.DKGRAY)
        setPadding(32, 32, 32, 32)
    }

    init {
        // Wrap-content size with TOP or END gravity pins the button to the top end corner. The
        // 32-pixel padding widens its tap area.
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setOnCloseClick(onClose: () -> Unit) {
        closeButton.setOnClickListener { onClose() }
    }
}
