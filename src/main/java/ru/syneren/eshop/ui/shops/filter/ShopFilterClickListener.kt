/*
 * Passes a click on a city item to the adapter, together with the City this listener holds.
 */
package ru.syneren.eshop.ui.shops.filter

import android.view.View
import ru.syneren.eshop.favorites.switchmaps.City

internal class ShopFilterClickListener constructor(private val adapter: CityAdapter, private val filterItem: City): View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onCityClick(filterItem)
    }

}
