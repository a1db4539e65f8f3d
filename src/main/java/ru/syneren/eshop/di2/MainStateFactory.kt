/*
 * Builds an UpdateShoppingCartUseCase from six collaborators, each resolved through provider.b().a
 * with g_2 of its class and null. They range from UpdateRecommendationsUseCase and ShippingOptions
 * to a WorkContextHolder. The object is also reachable under the alias UpdateShoppingCartFactory.
 * Its result type is what ScreenStateFactory and CatalogFactory look up by class.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.shops.model.ShippingOptions
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsTracker
import ru.syneren.summer.api.observables.WorkContextHolder

internal object MainStateFactory : (q<out Any>) -> UpdateShoppingCartUseCase {
    override fun invoke(provider: q<out Any>): UpdateShoppingCartUseCase {
        val updateRecommendations = provider.b().a(g_2(UpdateRecommendationsUseCase::class.java), null)
        val shippingView = provider.b().a(g_2(ShippingOptions::class.java), null)
        val configuration = provider.b().a(g_2(Configuration::class.java), null)
        val groupCatalog = provider.b().a(g_2(CatalogItemListener::class.java), null)
        val orderContainerDao = provider.b().a(g_2(OrderDetailsTracker::class.java), null)
        val workContextHolder = provider.b().a(g_2(WorkContextHolder::class.java), null)
        // Arguments are positional and follow the constructor's parameter order. Several local
        // names, such as shippingView and orderContainerDao, differ from the classes they hold, so
        // go by the class passed to g_2 when reordering.
        return UpdateShoppingCartUseCase(
            updateRecommendations,
            shippingView,
            configuration,
            groupCatalog,
            orderContainerDao,
            workContextHolder
        )
    }
}

// BindingsModule registers it under this name
internal typealias UpdateShoppingCartFactory = MainStateFactory
