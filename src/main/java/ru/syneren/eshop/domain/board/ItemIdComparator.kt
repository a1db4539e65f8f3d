/*
 * Orders board items by ascending index via compareValues, which puts null values first.
 */
package ru.syneren.eshop.domain.board

import ru.syneren.eshop.entity.board.InfoItemWithRelations

class ItemIdComparator: Comparator<InfoItemWithRelations> {
    override fun compare(a: InfoItemWithRelations, b: InfoItemWithRelations) =
        compareValues(a.index, b.index)
}
