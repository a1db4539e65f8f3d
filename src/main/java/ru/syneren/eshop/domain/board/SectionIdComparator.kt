/*
 * Orders board sections by ascending index, null values first.
 */
package ru.syneren.eshop.domain.board

import ru.syneren.eshop.board.BoardSection

class SectionIdComparator: Comparator<BoardSection>{
    override fun compare(a: BoardSection, b: BoardSection) : Int =
        compareValues(a.index, b.index)
}
