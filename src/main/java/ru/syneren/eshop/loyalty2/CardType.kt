/*
 * Two kinds of loyalty card, written as "discount" or "bonus" by CardTypeSerializer.
 */
package ru.syneren.eshop.loyalty2

enum class CardType {
    DISCOUNT,
    BONUS
}
