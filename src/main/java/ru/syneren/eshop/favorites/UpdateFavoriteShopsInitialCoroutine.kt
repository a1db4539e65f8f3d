/*
 * Builds the starting favorites from the ids stored in loader.dao, dropping duplicates.
 */
package ru.syneren.eshop.favorites

import ru.syneren.eshop.favorites.switchmaps.FavoriteShops

fun updateFavoriteShopsInitial(loader: FavoritesLoader): FavoriteShops =
        loader.dao.getIds().let { FavoriteShops(it.toSet()) }
