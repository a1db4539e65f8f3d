/*
 * Orders catalog filters by property name using compareValues. Toggle and MultiSelect use their
 * propertyName, and other filter kinds compare with an empty name. Both arguments are cast to
 * CatalogFilter, so any other type throws ClassCastException.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.Toggle

class ItemNameComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            when (val it = (o as CatalogFilter)) {
                is Toggle -> it.propertyName
                is MultiSelect -> it.propertyName
                else -> ""
            },
            when (val it = (o1 as CatalogFilter)) {
                is Toggle -> it.propertyName
                is MultiSelect -> it.propertyName
                else -> ""
            }
        )
    }
}
