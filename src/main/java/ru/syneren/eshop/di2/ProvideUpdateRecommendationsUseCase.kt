/*
 * Builds an UpdateRecommendationsUseCase from CartStorage, CatalogItemListener and
 * WorkContextHolder. Each is fetched through p1.b().a with g_2 of its class and null.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.summer.api.observables.WorkContextHolder

internal object ProvideUpdateRecommendationsUseCase : Function1<q<out Any>, UpdateRecommendationsUseCase> {
    override fun invoke(p1: q<out Any>): UpdateRecommendationsUseCase {
        // Every invoke constructs a fresh UpdateRecommendationsUseCase. Only its three arguments
        // come from p1, passed in constructor order.
        return UpdateRecommendationsUseCase(
            p1.b().a(g_2(CartStorage::class.java), null),
            p1.b().a(g_2(CatalogItemListener::class.java), null),
            p1.b().a(g_2(WorkContextHolder::class.java), null)
        )
    }
}
