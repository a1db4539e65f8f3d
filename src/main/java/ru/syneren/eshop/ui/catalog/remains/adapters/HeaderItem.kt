/*
 * A list entry for a city heading; viewType 0 selects the header holder.
 */
package ru.syneren.eshop.ui.catalog.remains.adapters

import ru.syneren.eshop.favorites.switchmaps.City

class HeaderItem(
    val city: City
) : Item() {
    override val viewType: Int = 0
}
