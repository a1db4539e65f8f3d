/*
 * Builds a GetShopsByCityIdUseCase from a UserListRequest and a CatalogCache, each obtained by
 * calling receiver.b().a with g_2 of its class and null, and passes them in that order. Each
 * invoke makes a new use case.
 */
package ru.syneren.eshop.di2

import app.api.UserListRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.favorites.GetShopsByCityIdUseCase
import ru.syneren.eshop.favorites.storage.CatalogCache

 internal object CatalogSortFactory : (q<out Any>) -> GetShopsByCityIdUseCase {
     override fun invoke(receiver: q<out Any>): GetShopsByCityIdUseCase {
         val userListRequest: UserListRequest = receiver.b().a(g_2(UserListRequest::class.java), null)
         val catalogCache: CatalogCache = receiver.b().a(g_2(CatalogCache::class.java), null)
         return GetShopsByCityIdUseCase(userListRequest, catalogCache)
     }
 }

// BindingsModule registers it under this name
internal typealias ShopsByCityFactory = CatalogSortFactory
