package ru.syneren.eshop.di2

import org.kodein.di.g_2
import org.kodein.di.o1.q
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
