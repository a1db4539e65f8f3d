/*
 * A checkable chip text view whose background and text color follow its checked state: an
 * accent-colored pill with white text when checked, an opaque white pill with black text when not.
 * Text size, the medium sans-serif face, centering and 18 dp side padding are fixed at
 * construction.
 */
package ru.syneren.eshop.ui.map.selector

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckedTextView
import org.jetbrains.anko.colorAttr
import org.jetbrains.anko.dip
import org.jetbrains.anko.opaque
import ru.eshop.theox.R
import ru.syneren.eshop.ui.map.marker.RoundedStrokeDrawable

class ShopChipView(context: Context) : AppCompatCheckedTextView(context) {

    init {
        // Both drawables keep the default negative radius, so the corners are half the height, and
        // the zero-width transparent stroke leaves only the fill visible.
        background = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                RoundedStrokeDrawable(
                    fillColor = context.colorAttr(R.attr.colorAccent),
                    strokeColor = Color.TRANSPARENT,
                    strokeWidth = 0f
                )
            )
            addState(
                intArrayOf(-android.R.attr.state_checked),
                RoundedStrokeDrawable(
                    fillColor = 0xffffff.opaque,
                    strokeColor = Color.TRANSPARENT,
                    strokeWidth = 0f
                )
            )
        }
        // The rows of states line up with the colors array by index, so checked pairs with white
        // and unchecked with black.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
            ),
            intArrayOf(
                Color.WHITE,
                Color.BLACK
            )
        )
        setTextColor(colorStateList)
        textSize = 14f
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        gravity = Gravity.CENTER
        setPadding(context.dip(18), 0, context.dip(18), 0)
    }

}
