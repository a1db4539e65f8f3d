/*
 * Item click handler whose body ignores the given item.
 */
package ru.syneren.eshop.ui.board.list

import ru.syneren.eshop.entity.board.InfoItemWithRelations

internal object NoOpItemClick {
  fun onItemClick(item: InfoItemWithRelations) {
    // do nothing
  }
}
