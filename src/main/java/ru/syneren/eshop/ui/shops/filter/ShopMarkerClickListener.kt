/*
 * Forwards a click to the adapter's onShopClick, with the ShopAggregate this listener was created
 * for.
 */
package ru.syneren.eshop.ui.shops.filter

import android.view.View
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

internal class ShopMarkerClickListener constructor(private val adapter: ShopAdapter, private val shop: ShopAggregate): View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onShopClick(shop)
    }

}
