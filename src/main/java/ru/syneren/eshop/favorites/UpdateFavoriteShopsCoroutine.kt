/*
 * Applies one add or remove change. It awaits the current favorites, writes the shop id to
 * loader.dao, then returns the updated value from addShop or removeShop. If the await throws, the
 * dao is left unchanged.
 */
package ru.syneren.eshop.favorites

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.favorites.switchmaps.FavoriteShops

suspend fun updateFavoriteShops(loader: FavoritesLoader, shops: Deferred<FavoriteShops>, change: FavoriteShopChange): FavoriteShops {
    return shops.await().let { shops ->
        when(change) {
            is AddFavoriteShop -> {
                loader.dao.addId(change.shopId)
                shops.addShop(change.shopId)
            }
            is RemoveFavoriteShop -> {
                loader.dao.removeId(change.shopId)
                shops.removeShop(change.shopId)
            }
        }
    }
}
