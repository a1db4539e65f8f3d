package ru.syneren.eshop.di2

import app.api.CachingRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.favorites.GetCityListUseCase

 internal object CatalogPagingFactory : (q<out Any>) -> GetCityListUseCase {
     override fun invoke(receiver: q<out Any>): GetCityListUseCase {
         val cachingRequest: CachingRequest = receiver.b().a(g_2(CachingRequest::class.java), null)
         return GetCityListUseCase(cachingRequest)
     }
 }
