/*
 * Board sections count as the same when their index values match; names and items are ignored.
 */
package ru.syneren.eshop.ui.board.list

import ru.syneren.eshop.board.BoardSection

internal object SectionIdEquality {
  fun sameSectionId(a: BoardSection, b: BoardSection): Boolean {
    return a.index == b.index
  }
}
