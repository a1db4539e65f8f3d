package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.domain.board.AddProductsToShoppingCartUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

internal object ProvideAddProductsToShoppingCartUseCase : Function1<q<out Any>, AddProductsToShoppingCartUseCase> {
    override fun invoke(p1: q<out Any>): AddProductsToShoppingCartUseCase = AddProductsToShoppingCartUseCase(
        p1.b().a(g_2(CacheableEntityRequest::class.java), null),
        p1.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
    )
}
