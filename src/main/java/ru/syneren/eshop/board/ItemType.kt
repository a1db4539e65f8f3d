/*
 * Distinguishes section entries from banner entries on the board.
 */
package ru.syneren.eshop.board

enum class ItemType {
    SECTION,
    BANNER
}
