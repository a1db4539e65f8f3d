/*
 * Sealed base of favorite changes, so updateFavoriteShops can match its subclasses exhaustively.
 */
package ru.syneren.eshop.favorites

sealed class FavoriteShopChange {
    abstract val shopId: String
}
