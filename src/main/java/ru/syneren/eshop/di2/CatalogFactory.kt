/*
 * A stateless singleton that can be passed wherever a (q<out Any>) -> CatalogFiltersUseCase
 * function is expected. invoke resolves a CacheableEntityRequest and an UpdateShoppingCartUseCase
 * through provider.b().a, with g_2 of each class and null, and passes both to
 * CatalogFiltersUseCase.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.CatalogFiltersUseCase

internal object CatalogFactory : (q<out Any>) -> CatalogFiltersUseCase {
    override fun invoke(provider: q<out Any>): CatalogFiltersUseCase {
        val entityRequest = provider.b().a(g_2(CacheableEntityRequest::class.java), null)
        val updateShoppingCart = provider.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
        return CatalogFiltersUseCase(entityRequest, updateShoppingCart)
    }
}
