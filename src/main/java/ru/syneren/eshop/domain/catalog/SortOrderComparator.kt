/*
 * Orders items by index; any value that is not an InfoItemWithRelations makes the cast throw.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.board.InfoItemWithRelations
import java.util.Comparator

internal class SortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as InfoItemWithRelations).index,
        (o2 as InfoItemWithRelations).index
    )
}
