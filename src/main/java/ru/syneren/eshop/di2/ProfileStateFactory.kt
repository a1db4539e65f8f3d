/*
 * Builds a GetOrdersUseCase from a ListCachedRequest and a StringTokenStore, both resolved through
 * provider.b().a with g_2 of their class and null. The same object is also reachable as
 * OrdersFactory. ProviderFactory asks the provider for the GetOrdersUseCase type this factory
 * returns.
 */
package ru.syneren.eshop.di2

import app.api.ListCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.GetOrdersUseCase
import ru.syneren.eshop.networkstatus.model.StringTokenStore

internal object ProfileStateFactory : (q<out Any>) -> GetOrdersUseCase {
    override fun invoke(provider: q<out Any>): GetOrdersUseCase {
        val dynamicOrdersDao = provider.b().a(g_2(ListCachedRequest::class.java), null)
        val authDao = provider.b().a(g_2(StringTokenStore::class.java), null)
        return GetOrdersUseCase(dynamicOrdersDao, authDao)
    }

}

// BindingsModule registers it under this name
internal typealias OrdersFactory = ProfileStateFactory
