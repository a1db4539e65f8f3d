/*
 * Click listener for a whole banner that passes the bound banner's item to the owning adapter's
 * onBannerClick.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.board.CartBanner

internal class BannerClickListener(
        private val outer: BannersAdapter.BannerViewHolder,
        private val banner: CartBanner
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Skip clicks on a holder that has no position
        if (outer.adapterPosition != RecyclerView.NO_POSITION) {
            // The banner captured when the listener was made is used, not one looked up by
            // position.
            outer.adapter.onBannerClick(banner.item)
        }
    }
}
