/*
 * Assembles a GetBannerListUseCase from a ListRequest, a banner request and an
 * UpdateShoppingCartUseCase. The banner request is built here instead of being fetched. It is a
 * CachedRequestBase over ApiDependencies that wraps a CachedUseCase, imported as JsonCache.
 * JsonCache receives the Json instance, CacheStorage, a fixed string key, EntitySerializers and
 * false.
 */
package ru.syneren.eshop.di2

import app.api.CachedRequestBase
import app.api.EntitySerializers
import app.api.ListRequest
import kotlinx.serialization.json.Json as b_2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase as JsonCache
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.GetBannerListUseCase
import ru.syneren.summer.api.ApiDependencies

internal object ProvideGetBannerListUseCase : Function1<q<out Any>, GetBannerListUseCase> {
    override fun invoke(p1: q<out Any>): GetBannerListUseCase {
        // Only ListRequest, UpdateShoppingCartUseCase, ApiDependencies, Json and CacheStorage come
        // through p1.b().a. Each invoke creates its own CachedRequestBase and JsonCache pair
        // around the same key string.
        return GetBannerListUseCase(
            p1.b().a(g_2(ListRequest::class.java), null),
            // the banner request reads through a JSON cache stored under a fixed key
            CachedRequestBase(
                p1.b().a(g_2(ApiDependencies::class.java), null),
                JsonCache(
                    p1.b().a(g_2(b_2::class.java), null),
                    p1.b().a(g_2(CacheStorage::class.java), null),
                    "InfosystemsApi.PostStaticInfosystemsByInfosystemidRequest.Banners",
                    EntitySerializers,
                    false
                )
            ),
            p1.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
        )
    }
}

// BindingsModule registers it under this name
internal typealias GetBannerListFactory = ProvideGetBannerListUseCase
