/*
 * Builds a CachedListRequest2 whose cache is a CachedUseCase keyed by a fixed use-case string,
 * with serializers for both the list and the single entity taken from EntityRequestBase.
 */
package ru.syneren.eshop.di

import app.api.CachedListRequest2
import app.api.EntityRequestBase
import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

/**
 * Json and CacheStorage are fetched by their own calls, apart from ApiDependencies, and a new
 * CachedUseCase is made on each invocation.
 */
object CatalogGroupQueryProvider : (q<out Any>) -> CachedListRequest2 by { kodein ->
    CachedListRequest2(
        dependencies = kodein.b().a(g_2(ApiDependencies::class.java), null),
        cache = CachedUseCase(
            json = kodein.b().a(g_2(Json::class.java), null),
            cacheManager = kodein.b().a(g_2(CacheStorage::class.java), null),
            useCaseKey = "CatalogsApi.PostStaticCatalogGroupquery",
            serializersProvider = CacheSerializers(EntityRequestBase.getListSerializer(), EntityRequestBase.getEntitySerializer())
        )
    )
}
