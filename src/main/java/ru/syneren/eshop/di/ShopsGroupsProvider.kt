package ru.syneren.eshop.di

import app.api.BaseApiRequest
import app.api.CachingRequest
import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal class ShopsGroupsProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachingRequest) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachingRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        val json = receiver.b().a(org.kodein.di.g_2(Json::class.java), null)
        val cacheStorage = receiver.b().a(org.kodein.di.g_2(CacheStorage::class.java), null)
        return CachingRequest(
            request = dependencies,
            cacheUseCase = CachedUseCase(
                json = json,
                cacheStorage = cacheStorage,
                cacheName = "ShopsApi.GetStaticShopsGroups",
                adapter = BaseApiRequest.Companion
            )
        )
    }

    companion object {
        val instance = ShopsGroupsProvider()
    }
}
