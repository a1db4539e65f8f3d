/*
 * Keeps a set of favourite shop ids in step with storage. The first value is read from the DAO.
 * Each change writes to the DAO, then applies the same add or remove to the previous set.
 */
package ru.syneren.eshop.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.favorites.storage.FavoritesDao
import ru.syneren.eshop.favorites.switchmaps.FavoriteShops
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

class FavoritesLoader(
	private val shopFavoritesDao: FavoritesDao,
	dependencies: WorkContextHolder
) : ObservableUseCase<FavoriteShops, FavoriteShopChange>(dependencies) {

	/** The favourite shops' storage, for the update functions of this package */
	internal val dao: FavoritesDao get() = shopFavoritesDao

	override fun createInitialEntity(scope: CoroutineScope): Deferred<FavoriteShops> =
		scope.async { FavoriteShops(shopFavoritesDao.getIds().toSet()) }

	override fun createEntity(
		params: FavoriteShopChange, previousDeferred: Deferred<FavoriteShops?>,
		scope: CoroutineScope
	): Deferred<FavoriteShops> =
		scope.async {
			// If there is no previous value, the ids are reloaded from storage before the change
			// is applied.
			val shops = previousDeferred.await() ?: FavoriteShops(shopFavoritesDao.getIds().toSet())
			// The DAO write runs first. let ignores its result and returns the updated set.
			when (params) {
				is AddFavoriteShop -> shopFavoritesDao.addId(params.shopId).let { shops.addShop(params.shopId) }
				is RemoveFavoriteShop -> shopFavoritesDao.removeId(params.shopId).let { shops.removeShop(params.shopId) }
			}
		}
}
