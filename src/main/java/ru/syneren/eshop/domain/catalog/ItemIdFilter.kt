/*
 * Property filter that matches items whose id is in the parent's id list.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class ItemIdFilter(
    private val parent: ItemIdListFilter
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "id"
        stringListValue = parent.ids
    }
}
