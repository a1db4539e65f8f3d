/*
 * Orders items by ascending updatedAt, casting each one to CatalogItemWithRemains, so other
 * element types throw ClassCastException.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class SortKeyComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) =
        compareValues((o1 as CatalogItemWithRemains).updatedAt, (o2 as CatalogItemWithRemains).updatedAt)
}
