package ru.syneren.eshop.ui.board.list.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import org.jetbrains.anko.colorAttr
import ru.eshop.theox.R

/**
 * What the vertical and the horizontal banner items have in common: the banner image has rounded corners and the
 * "add to cart" button takes the app's accent colour.
 */
fun setupBoardItemView(itemView: View) {
    // Read once; every outline of this image uses this radius.
    val radius = itemView.resources.getDimension(R.dimen.board_itemCornerRadius)
    itemView.findViewById<ImageView>(R.id.boardImage).apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's size at outline time, so the rounding follows the image when it
                // is resized.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline only shapes the shadow, and the image would not be clipped.
        clipToOutline = true
    }
    itemView.findViewById<ImageView>(R.id.pushcartButton).setColorFilter(itemView.colorAttr(R.attr.colorAccent))
}
