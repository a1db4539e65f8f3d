/*
 * Builds an UpdateFavoriteCatalogItemsUseCase from four collaborators: a CacheableEntityRequest,
 * an UpdateShoppingCartUseCase, a CatalogItemsSource and a WorkContextHolder. Each is fetched
 * through p1.b().a, with g_2 of its class and null as the second argument.
 */
package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource
import ru.syneren.summer.api.observables.WorkContextHolder

internal object ProvideUpdateFavoriteCatalogItemsUseCase : Function1<q<out Any>, UpdateFavoriteCatalogItemsUseCase> {
    override fun invoke(p1: q<out Any>): UpdateFavoriteCatalogItemsUseCase {
        // Arguments follow the constructor's parameter order. The same lookup runs once per
        // dependency on every invoke, so each call yields a new use case instance.
        return UpdateFavoriteCatalogItemsUseCase(
            p1.b().a(g_2(CacheableEntityRequest::class.java), null),
            p1.b().a(g_2(UpdateShoppingCartUseCase::class.java), null),
            p1.b().a(g_2(CatalogItemsSource::class.java), null),
            p1.b().a(g_2(WorkContextHolder::class.java), null)
        )
    }
}

// BindingsModule registers it under this name
internal typealias UpdateFavoriteCatalogItemsFactory = ProvideUpdateFavoriteCatalogItemsUseCase
