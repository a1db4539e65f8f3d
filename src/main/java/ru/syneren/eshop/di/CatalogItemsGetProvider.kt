package ru.syneren.eshop.di

import app.api.ApiRequest
import app.api.CachedRequestEndpoint
import kotlinx.serialization.json.Json
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

object CatalogItemsGetProvider : (q<out Any>) -> CachedRequestEndpoint by { kodein ->
    CachedRequestEndpoint(
        httpReq = kodein.b().a(g_2(ApiDependencies::class.java), null),
        useCase = CachedUseCase(
            serializer = kodein.b().a(g_2(Json::class.java), null),
            cacheStorage = kodein.b().a(g_2(CacheStorage::class.java), null),
            cacheKey = "CatalogsApi.GetStaticCatalogItemsByItemidContiguous",
            serializersProvider = ApiRequest.Companion
        )
    )
}
