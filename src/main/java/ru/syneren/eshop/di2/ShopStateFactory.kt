/*
 * Builds a GetReceivingInfoUseCase from five provider lookups. Three are the same UserListRequest,
 * CachingRequest and CatalogCache that ShopCatalogFactory resolves; the others are a
 * CachedStringRequest and a kotlinx Json. All go to the constructor positionally in lookup order,
 * and the object is also exposed as ReceivingInfoFactory.
 */
package ru.syneren.eshop.di2

import app.api.CachedStringRequest
import app.api.CachingRequest
import app.api.UserListRequest
import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.favorites.GetReceivingInfoUseCase
import ru.syneren.eshop.favorites.storage.CatalogCache

internal object ShopStateFactory : (q<out Any>) -> GetReceivingInfoUseCase {
    override fun invoke(provider: q<out Any>): GetReceivingInfoUseCase {
        val postStaticShopsQuery = provider.b().a(g_2(UserListRequest::class.java), null)
        val staticShopsGroups = provider.b().a(g_2(CachingRequest::class.java), null)
        val staticDocumentsItems = provider.b().a(g_2(CachedStringRequest::class.java), null)
        val shopsDao = provider.b().a(g_2(CatalogCache::class.java), null)
        // Json is taken from the provider rather than created here, so the use case shares
        // whatever settings the registered instance carries.
        val json = provider.b().a(g_2(Json::class.java), null)
        return GetReceivingInfoUseCase(
            postStaticShopsQuery,
            staticShopsGroups,
            staticDocumentsItems,
            shopsDao,
            json
        )
    }
}

// BindingsModule registers it under this name
internal typealias ReceivingInfoFactory = ShopStateFactory
