/*
 * Builds a CachingRequest whose cache is a CachedUseCase keyed "ShopsApi.GetStaticShopsGroups",
 * taking ApiDependencies, Json and CacheStorage from three b().a() calls on the scope. Each invoke
 * makes new request and cache objects; the private constructor leaves the companion instance as
 * the shared entry point.
 */
package ru.syneren.eshop.di

import app.api.BaseApiRequest
import app.api.CachingRequest
import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal class ShopsGroupsProvider private constructor() :
    ((q<out Any>) -> CachingRequest) {

    override fun invoke(scope: q<out Any>): CachingRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        val json = receiver.b().a(g_2(Json::class.java), null)
        val cacheStorage = receiver.b().a(g_2(CacheStorage::class.java), null)
        // Both serializers come from BaseApiRequest: getEntitySerializer() first,
        // getNullSerializer() second.
        return CachingRequest(
            dependencies = dependencies,
            cache = CachedUseCase(
                json = json,
                cacheManager = cacheStorage,
                useCaseKey = "ShopsApi.GetStaticShopsGroups",
                serializersProvider = CacheSerializers(BaseApiRequest.getEntitySerializer(), BaseApiRequest.getNullSerializer())
            )
        )
    }

    companion object {
        val instance = ShopsGroupsProvider()
    }
}
