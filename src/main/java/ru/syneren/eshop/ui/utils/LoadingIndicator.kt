/*
 * A vertical LinearLayout that inflates loading_indicator into itself and tints its progress bar's
 * indeterminate drawable with the theme's colorAccent using MULTIPLY. Background color calls are
 * sent to the inflated root view instead of this container.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.loading_indicator.view.*
import org.jetbrains.anko.colorAttr
import ru.eshop.theox.R

class LoadingIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_indicator, this, true)
        orientation = VERTICAL
        with(progressBar.indeterminateDrawable) {
            // The indeterminate drawable may be null, so the tint is applied only when one exists.
            this?.setColorFilter(colorAttr(R.attr.colorAccent), PorterDuff.Mode.MULTIPLY)
        }
    }

    override fun setBackgroundColor(color: Int) {
        // Colors the view with id root from the inflated layout, not this LinearLayout.
        root.setBackgroundColor(color)
    }
}
