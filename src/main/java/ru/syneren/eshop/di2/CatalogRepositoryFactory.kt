/*
 * Builds a GetCatalogItemDetailsUseCase, imported under the alias CatalogRepository, from a
 * CacheableEntityRequest and a CachedRequestEndpoint. Each is obtained via receiver.b().a with g_2
 * of its class and null. The alias is only a local name for the same type.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import app.api.CachedRequestEndpoint
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.GetCatalogItemDetailsUseCase as CatalogRepository

 internal object CatalogRepositoryFactory : (q<out Any>) -> CatalogRepository {
     override fun invoke(receiver: q<out Any>): CatalogRepository {
         val entityRequest: CacheableEntityRequest = receiver.b().a(g_2(CacheableEntityRequest::class.java), null)
         val endpoint: CachedRequestEndpoint = receiver.b().a(g_2(CachedRequestEndpoint::class.java), null)
         return CatalogRepository(entityRequest, endpoint)
     }
 }
