/*
 * Compares two ShopAggregate values only by the id of their shop, so different other data still
 * counts as the same shop.
 */
package ru.syneren.eshop.ui.shops.filter

import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

internal object ShopIdEquals : (ShopAggregate, ShopAggregate) -> Boolean {
    override operator fun invoke(
            first: ShopAggregate,
            second: ShopAggregate
    ): Boolean
           = first.shop.id == second.shop.id
}
