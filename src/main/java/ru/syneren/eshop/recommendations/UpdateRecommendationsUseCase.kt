/*
 * Keeps an observable Recommendations entity in step with storage and applies add and remove
 * actions to it. The initial entity is loaded from recommendationsDao.getCartItems(). Each action
 * first writes its change through the daos. It then returns a new Recommendations built from the
 * previous one, so storage is updated before observers see the result.
 */
package ru.syneren.eshop.recommendations

import com.soywiz.klock.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener as CatalogItemsDao
import ru.syneren.eshop.cart.CartStorage as RecommendationsDao
import ru.syneren.eshop.recommendation.Recommendations
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

class UpdateRecommendationsUseCase(
    private val recommendationsDao: RecommendationsDao,
    private val catalogItemsDao: CatalogItemsDao,
    workContextHolder: WorkContextHolder
) : ObservableUseCase<Recommendations, RecommendationsAction>(workContextHolder) {

    override fun createInitialEntity(coroutineScope: CoroutineScope): Deferred<Recommendations> =
        coroutineScope.async {
            Recommendations(recommendationsDao.getCartItems())
        }

    override fun createEntity(
        params: RecommendationsAction,
        prevDeferred: Deferred<Recommendations?>,
        coroutineScope: CoroutineScope
    ): Deferred<Recommendations> = coroutineScope.async {
        // Unlike the network use case, a missing previous value is rebuilt from storage instead of
        // failing.
        val prevRecommendations = prevDeferred.await() ?: Recommendations(recommendationsDao.getCartItems())
        return@async when (params) {
            is AddRecommendationAction -> {
                // The catalog listener is notified before anything is stored.
                catalogItemsDao.onItem(params.catalogItem)

                // The current Unix time in milliseconds is passed as the quantity argument for
                // this item id.
                recommendationsDao.updateQuantity(params.catalogItem.id, DateTime.nowUnixLong())
                prevRecommendations.withItemFirst(params.catalogItem)
            }
            is RemoveRecommendationAction -> {
                // The item is deleted from storage first, and then the same id is dropped from the
                // in-memory list.
                recommendationsDao.removeItem(params.catalogItemId)
                prevRecommendations.withoutItemId(params.catalogItemId)
            }
        }
    }

}
