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
) : ObservableUseCase<FavoriteShopChange>(dependencies) {

	override fun createDeferred(scope: CoroutineScope): Deferred<FavoriteShops> =
		scope.async(block = UpdateFavoriteShopsInitialCoroutine(this))

	override fun startReloading(
		params: FavoriteShopChange, previousDeferred: Deferred<FavoriteShops>,
		scope: CoroutineScope
	): Deferred<FavoriteShops> =
		scope.async(block = UpdateFavoriteShopsCoroutine(this, previousDeferred, params))
}
