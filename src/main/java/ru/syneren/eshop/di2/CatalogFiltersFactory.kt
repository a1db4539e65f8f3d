/*
 * Builds a FavoritesLoader from a FavoritesDao and a WorkContextHolder, each obtained through
 * receiver.b().a with g_2 of its class and null. Every invoke calls the FavoritesLoader
 * constructor, so each call returns a new loader object.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.favorites.FavoritesLoader
import ru.syneren.eshop.favorites.storage.FavoritesDao
import ru.syneren.summer.api.observables.WorkContextHolder

 internal object CatalogFiltersFactory : (q<out Any>) -> FavoritesLoader {
     override fun invoke(receiver: q<out Any>): FavoritesLoader {
         val favoritesDao: FavoritesDao = receiver.b().a(g_2(FavoritesDao::class.java), null)
         val workContextHolder: WorkContextHolder = receiver.b().a(g_2(WorkContextHolder::class.java), null)
         return FavoritesLoader(favoritesDao, workContextHolder)
     }
 }

// BindingsModule registers it under this name
internal typealias FavoritesLoaderFactory = CatalogFiltersFactory
