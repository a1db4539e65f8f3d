/*
 * Builds a GetShopsInCurrentCityUseCase from a GetShopsByCityIdUseCase, a GetShopWithCitiesUseCase
 * and a SessionStorage, each fetched with provider.b().a, g_2 of its class and null.
 * GetShopWithCitiesUseCase is the type that ShopCatalogFactory returns, and the three values are
 * passed positionally.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.GetShopsInCurrentCityUseCase
import ru.syneren.eshop.favorites.GetShopWithCitiesUseCase
import ru.syneren.eshop.favorites.GetShopsByCityIdUseCase
import ru.syneren.eshop.favorites.storage.SessionStorage

internal object ModelFactory : (q<out Any>) -> GetShopsInCurrentCityUseCase {
    override fun invoke(provider: q<out Any>): GetShopsInCurrentCityUseCase {
        val getShopsByCityId = provider.b().a(g_2(GetShopsByCityIdUseCase::class.java), null)
        val catalogService = provider.b().a(g_2(GetShopWithCitiesUseCase::class.java), null)
        val authDao = provider.b().a(g_2(SessionStorage::class.java), null)
        return GetShopsInCurrentCityUseCase(getShopsByCityId, catalogService, authDao)
    }
}
