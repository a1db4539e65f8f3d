/*
 * Immutable set of favorite shop ids; adding a present id or removing an absent one returns an
 * equal copy.
 */
package ru.syneren.eshop.favorites.switchmaps

/**
 * Доменная модель списка избранных магазинов.
 * */
data class FavoriteShops(
    val ids: Set<String>
) {

    fun addShop(shopId: String): FavoriteShops {
        return copy(ids = ids + shopId)
    }

    fun removeShop(shopId: String): FavoriteShops {
        return copy(ids = ids - shopId)
    }
}
