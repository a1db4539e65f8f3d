/*
 * Click listener for a banner's action control that sends the banner's item to the owning
 * adapter's onActionClick.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters

import android.view.View
import ru.syneren.eshop.board.CartBanner

internal class BannerActionClickListener(
        private val outer: BannersAdapter.BannerViewHolder,
        private val banner: CartBanner
) : View.OnClickListener {

    override fun onClick(v: View) {
        outer.adapter.onActionClick(banner.item)
    }
}
