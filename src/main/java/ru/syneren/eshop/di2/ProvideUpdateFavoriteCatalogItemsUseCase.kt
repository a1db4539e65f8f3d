package ru.syneren.eshop.di2

import app.api.CacheableEntityRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource
import ru.syneren.summer.api.observables.WorkContextHolder

internal object ProvideUpdateFavoriteCatalogItemsUseCase : Function1<q<out Any>, UpdateFavoriteCatalogItemsUseCase> {
    override fun invoke(p1: q<out Any>): UpdateFavoriteCatalogItemsUseCase {
        return UpdateFavoriteCatalogItemsUseCase(
            p1.b().a(g_2(CacheableEntityRequest::class.java), null),
            p1.b().a(g_2(UpdateShoppingCartUseCase::class.java), null),
            p1.b().a(g_2(CatalogItemsSource::class.java), null),
            p1.b().a(g_2(WorkContextHolder::class.java), null)
        )
    }
}
