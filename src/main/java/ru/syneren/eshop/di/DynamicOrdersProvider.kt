/*
 * Builds a ListCachedRequest whose cache is a CachedUseCase keyed
 * "OrdersApi.GetDynamicOrderuserByUserid". Three b().a() calls on the scope, for ApiDependencies,
 * Json and CacheStorage, supply the request's dependencies and the cache's Json and storage. Each
 * invoke makes a fresh request and cache object, while the companion instance is shared.
 */
package ru.syneren.eshop.di

import app.api.ListCachedRequest
import app.api.UserIdParams
import app.model.SLOrderWithRelationsSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal class DynamicOrdersProvider private constructor() :
    ((q<out Any>) -> ListCachedRequest) {

    override fun invoke(scope: q<out Any>): ListCachedRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        val json = receiver.b().a(g_2(Json::class.java), null)
        val cacheStorage = receiver.b().a(g_2(CacheStorage::class.java), null)
        // CacheSerializers gets a list serializer over SLOrderWithRelationsSerializer first and
        // UserIdParams.serializer() second.
        return ListCachedRequest(
            dependencies = dependencies,
            cache = CachedUseCase(
                json = json,
                cacheManager = cacheStorage,
                useCaseKey = "OrdersApi.GetDynamicOrderuserByUserid",
                serializersProvider = CacheSerializers(ListSerializer(SLOrderWithRelationsSerializer), UserIdParams.serializer())
            )
        )
    }

    companion object {
        val instance = DynamicOrdersProvider()
    }
}
