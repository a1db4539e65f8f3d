/*
 * Turns a list of ids into an order filter by handing property construction to an ItemIdFilter
 * bound to this instance.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.eshop.di.buildProperty

class ItemIdListFilter(
    val ids: List<String>
) {
    val buildFilter: OrderBuilder.() -> Unit = {
        setFilter(buildProperty(ItemIdFilter(this@ItemIdListFilter).buildFilter))
    }
}
