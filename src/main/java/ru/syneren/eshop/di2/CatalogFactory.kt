package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.CatalogFiltersUseCase

internal object CatalogFactory : (q<out Any>) -> CatalogFiltersUseCase {
    override fun invoke(provider: q<out Any>): CatalogFiltersUseCase {
        val entityRequest = provider.b().a(g_2(CacheableEntityRequest::class.java), null)
        val updateShoppingCart = provider.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
        return CatalogFiltersUseCase(entityRequest, updateShoppingCart)
    }
}
