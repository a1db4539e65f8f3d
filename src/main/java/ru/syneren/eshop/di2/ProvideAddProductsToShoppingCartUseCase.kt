/*
 * Builds an AddProductsToShoppingCartUseCase from a CacheableEntityRequest and an
 * UpdateShoppingCartUseCase. Each is fetched through p1.b().a, with g_2 of its class and null as
 * the arguments.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.board.AddProductsToShoppingCartUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

internal object ProvideAddProductsToShoppingCartUseCase : Function1<q<out Any>, AddProductsToShoppingCartUseCase> {
    /**
     * Arguments follow the constructor's parameter order, with the request first and the cart
     * updater second, and each invoke builds a new instance.
     */
    override fun invoke(p1: q<out Any>): AddProductsToShoppingCartUseCase = AddProductsToShoppingCartUseCase(
        p1.b().a(g_2(CacheableEntityRequest::class.java), null),
        p1.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
    )
}

// BindingsModule registers it under this name
internal typealias AddProductsToShoppingCartFactory = ProvideAddProductsToShoppingCartUseCase
