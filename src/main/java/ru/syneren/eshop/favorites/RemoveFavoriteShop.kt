/*
 * Change that updateFavoriteShops applies by removing its shop id from favorites.
 */
package ru.syneren.eshop.favorites

data class RemoveFavoriteShop(override val shopId: String) : FavoriteShopChange() {
    override fun toString(): String = "Remove(shopId=$shopId)"
}
