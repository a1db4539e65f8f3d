package ru.syneren.eshop.di

import app.api.AbstractInfosystemsRequest
import app.api.CacheableEntityRequest
import kotlinx.serialization.json.Json
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

object StaticCatalogPostProvider : (q<out Any>) -> CacheableEntityRequest by { kodein ->
    CacheableEntityRequest(
        httpReq = kodein.b().a(g_2(ApiDependencies::class.java), null),
        useCase = CachedUseCase(
            serializer = kodein.b().a(g_2(Json::class.java), null),
            cacheStorage = kodein.b().a(g_2(CacheStorage::class.java), null),
            cacheKey = "CatalogsApi.PostStaticCatalogRequest",
            serializersProvider = AbstractInfosystemsRequest.Companion
        )
    )
}
