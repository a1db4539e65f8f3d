/*
 * Wraps a filter item view and gives it fixed layout params in init.
 */
package ru.syneren.eshop.ui.shops.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import ru.syneren.eshop.ui.shops.views.ShopFilterItemView

class ShopFilterViewHolder constructor(itemView: ShopFilterItemView): RecyclerView.ViewHolder(itemView) {

    init {
        // The item is as wide as its content and 35 dip high, with 3 dip margins on the left and
        // right, so neighbouring items are 6 dip apart.
        val layoutParams: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.context.dip(35))
        layoutParams.rightMargin = itemView.context.dip(3)
        layoutParams.leftMargin = itemView.context.dip(3)
        itemView.layoutParams = layoutParams
    }

}
