/*
 * Wires a CacheableEntityListRequest to a CachedUseCase keyed for the infosystem-by-name GET,
 * using AbstractStaticRequest's companion as the serializers provider.
 */
package ru.syneren.eshop.di

import app.api.AbstractStaticRequest
import app.api.CacheableEntityListRequest
import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

/**
 * ApiDependencies, Json and CacheStorage each come from their own kodein.b().a call, and the cache
 * object is created afresh on every invocation.
 */
object InfosystemGetProvider : (q<out Any>) -> CacheableEntityListRequest by { kodein ->
    CacheableEntityListRequest(
        dependencies = kodein.b().a(g_2(ApiDependencies::class.java), null),
        cache = CachedUseCase(
            json = kodein.b().a(g_2(Json::class.java), null),
            cacheManager = kodein.b().a(g_2(CacheStorage::class.java), null),
            useCaseKey = "InfosystemsApi.GetStaticInfosystembynameByInfosystemname",
            serializersProvider = AbstractStaticRequest.Companion
        )
    )
}
