package ru.syneren.eshop.data.repository

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.favorites.storage.FavoritesDao
import ru.syneren.eshop.promo.FavoritesStorageImpl

/** The ids of the favourite shops (`shop_favorites`), under the name data/ShippingServiceBinding binds: promo/FavoritesStorageImpl keeps them. [context] is the app database. */
class FavoriteIdsRepository(
    context: AppModules
) : FavoritesDao by FavoritesStorageImpl(context)
