package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import app.api.CachedRequestEndpoint
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.domain.catalog.CatalogRepository

 internal object CatalogRepositoryFactory : (q<out Any>) -> CatalogRepository {
     override fun invoke(receiver: q<out Any>): CatalogRepository {
         val entityRequest: CacheableEntityRequest = receiver.b().a(g_2(CacheableEntityRequest::class.java), null)
         val endpoint: CachedRequestEndpoint = receiver.b().a(g_2(CachedRequestEndpoint::class.java), null)
         return CatalogRepository(entityRequest, endpoint)
     }
 }
