/*
 * Builds a GetRemainsInCityUseCase, imported under the alias RemainsInCityRepository. It uses
 * three provider lookups: CachedShopsRequest (aliased CachedDependencyRequest),
 * CacheableEntityRequest and CachingRequest. Import aliases only rename, so the object still
 * constructs and returns the same class.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import app.api.CachedShopsRequest as CachedDependencyRequest
import app.api.CachingRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.GetRemainsInCityUseCase as RemainsInCityRepository

internal object ProductFactory : (q<out Any>) -> RemainsInCityRepository {

    override fun invoke(provider: q<out Any>): RemainsInCityRepository {
        val dependencyRequest = provider.b().a(g_2(CachedDependencyRequest::class.java), null)
        val entityRequest = provider.b().a(g_2(CacheableEntityRequest::class.java), null)
        val eKeyValues = provider.b().a(g_2(CachingRequest::class.java), null)
        return RemainsInCityRepository(dependencyRequest, entityRequest, eKeyValues)
    }
}
