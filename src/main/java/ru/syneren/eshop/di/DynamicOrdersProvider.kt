package ru.syneren.eshop.di

import app.api.ListCachedRequest
import app.api.ListResponseAdapter
import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal class DynamicOrdersProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> ListCachedRequest) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): ListCachedRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        val json = receiver.b().a(org.kodein.di.g_2(Json::class.java), null)
        val cacheStorage = receiver.b().a(org.kodein.di.g_2(CacheStorage::class.java), null)
        return ListCachedRequest(
            request = dependencies,
            cacheUseCase = CachedUseCase(
                json = json,
                cacheStorage = cacheStorage,
                cacheName = "OrdersApi.GetDynamicOrderuserByUserid",
                adapter = ListResponseAdapter.Companion
            )
        )
    }

    companion object {
        val instance = DynamicOrdersProvider()
    }
}
