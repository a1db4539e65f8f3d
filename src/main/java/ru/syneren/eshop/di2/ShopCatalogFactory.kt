/*
 * Builds a GetShopWithCitiesUseCase from a UserListRequest, a CachingRequest and a CatalogCache,
 * each taken from provider.b().a with g_2 of its class and null. CatalogCache is the interface
 * that ShopRepositoryImpl implements.
 */
package ru.syneren.eshop.di2

import app.api.CachingRequest
import app.api.UserListRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.favorites.GetShopWithCitiesUseCase
import ru.syneren.eshop.favorites.storage.CatalogCache

internal object ShopCatalogFactory : (q<out Any>) -> GetShopWithCitiesUseCase {
    override fun invoke(provider: q<out Any>): GetShopWithCitiesUseCase {
        val postStaticShopsQuery = provider.b().a(g_2(UserListRequest::class.java), null)
        val staticShopsGroups = provider.b().a(g_2(CachingRequest::class.java), null)
        val shopsDao = provider.b().a(g_2(CatalogCache::class.java), null)
        return GetShopWithCitiesUseCase(postStaticShopsQuery, staticShopsGroups, shopsDao)
    }

}
