/*
 * Builds a GetCityListUseCase around a single CachingRequest, obtained by calling receiver.b().a
 * with g_2 of its class and null. Each invoke creates a new use case.
 */
package ru.syneren.eshop.di2

import app.api.CachingRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.favorites.GetCityListUseCase

 internal object CatalogPagingFactory : (q<out Any>) -> GetCityListUseCase {
     override fun invoke(receiver: q<out Any>): GetCityListUseCase {
         val cachingRequest: CachingRequest = receiver.b().a(g_2(CachingRequest::class.java), null)
         return GetCityListUseCase(cachingRequest)
     }
 }
