/*
 * Treats two City values as equal when their id values are equal, whatever their other fields
 * hold.
 */
package ru.syneren.eshop.ui.shops.filter

import ru.syneren.eshop.favorites.switchmaps.City

internal object ShopFilterItemEquals : (City, City) -> Boolean {

    override operator fun invoke(
            a: City,
            b: City
    ): Boolean
           = a.id == b.id

}
