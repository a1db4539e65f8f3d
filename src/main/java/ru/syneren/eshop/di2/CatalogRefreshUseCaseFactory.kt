/*
 * Builds a CatalogRefreshUseCase from a CacheableEntityRequest and an UpdateShoppingCartUseCase,
 * each obtained via receiver.b().a with g_2 of its class and null. CatalogGroupFactory and
 * ProductVariantsFactory also request UpdateShoppingCartUseCase, so a change to that class's
 * constructor or behaviour reaches all three products.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.CatalogRefreshUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

 internal object CatalogRefreshUseCaseFactory : (q<out Any>) -> CatalogRefreshUseCase {
     override fun invoke(receiver: q<out Any>): CatalogRefreshUseCase {
         val entityRequest: CacheableEntityRequest = receiver.b().a(g_2(CacheableEntityRequest::class.java), null)
         val updateShoppingCartUseCase: UpdateShoppingCartUseCase = receiver.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
         return CatalogRefreshUseCase(entityRequest, updateShoppingCartUseCase)
     }
 }

// BindingsModule registers it under this name
internal typealias CatalogRefreshFactory = CatalogRefreshUseCaseFactory
