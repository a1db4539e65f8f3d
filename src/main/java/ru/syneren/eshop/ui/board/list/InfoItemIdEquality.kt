/*
 * Two info items count as the same when their id fields are equal.
 */
package ru.syneren.eshop.ui.board.list

import ru.syneren.eshop.entity.board.InfoItemWithRelations

internal object InfoItemIdEquality {
  fun sameId(a: InfoItemWithRelations, b: InfoItemWithRelations): Boolean {
    return a.id == b.id
  }
}
