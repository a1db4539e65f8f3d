/*
 * Builds an ItemRequest for the loyalty-card GET, passing ApiDependencies as httpReq and a freshly
 * made CachedUseCase as useCase.
 */
package ru.syneren.eshop.di

import app.api.ItemRequest
import app.api.VoidParamsRequestBase
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

/**
 * Its CacheSerializers pairs VoidParamsRequestBase.entitySerializer with a nullable Unit
 * serializer, so the second slot handles either Unit or null; Json and CacheStorage for the cache
 * are fetched by separate calls.
 */
object LoyaltyGetProvider : (q<out Any>) -> ItemRequest by { kodein ->
    ItemRequest(
        httpReq = kodein.b().a(g_2(ApiDependencies::class.java), null),
        useCase = CachedUseCase(
            json = kodein.b().a(g_2(Json::class.java), null),
            cacheManager = kodein.b().a(g_2(CacheStorage::class.java), null),
            useCaseKey = "LoyaltyApi.GetLoyaltyCloudloyaltyCard",
            serializersProvider = CacheSerializers(VoidParamsRequestBase.entitySerializer, Unit.serializer().nullable)
        )
    )
}
