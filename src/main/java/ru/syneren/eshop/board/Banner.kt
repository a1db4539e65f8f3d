/*
 * Pairs a board item with a flag for cart membership.
 */
package ru.syneren.eshop.board

data class Banner(val item: InfoItemWithRelations, val isContainsInCart: Boolean)
