/*
 * Change that updateFavoriteShops applies by adding its shop id to favorites.
 */
package ru.syneren.eshop.favorites

data class AddFavoriteShop(override val shopId: String) : FavoriteShopChange() {
    override fun toString(): String = "Add(shopId=$shopId)"
}
