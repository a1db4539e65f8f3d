package ru.syneren.eshop.recommendations

import com.soywiz.klock.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsDao
import ru.syneren.eshop.domain.recommendations.dao.RecommendationsDao
import ru.syneren.eshop.recommendation.Recommendations
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

class UpdateRecommendationsUseCase(
    private val recommendationsDao: RecommendationsDao,
    private val catalogItemsDao: CatalogItemsDao,
    workContextHolder: WorkContextHolder
) : ObservableUseCase<RecommendationsAction, Recommendations>(workContextHolder) {

    override fun createDeferred(coroutineScope: CoroutineScope): Deferred<Recommendations> =
        coroutineScope.async {
            Recommendations(recommendationsDao.getAll())
        }

    override fun startUpdate(
        params: RecommendationsAction,
        prevDeferred: Deferred<Recommendations>,
        coroutineScope: CoroutineScope
    ): Deferred<Recommendations> = coroutineScope.async {
        val prevRecommendations = prevDeferred.await()
        return@async when (params) {
            is AddRecommendationAction -> {
                catalogItemsDao.save(params.catalogItem)

                recommendationsDao.add(params.catalogItem.id, DateTime.now())
                prevRecommendations.withItemFirst(params.catalogItem)
            }
            is RemoveRecommendationAction -> {
                recommendationsDao.remove(params.catalogItemId)
                prevRecommendations.withoutItemId(params.catalogItemId)
            }
        }
    }

}
