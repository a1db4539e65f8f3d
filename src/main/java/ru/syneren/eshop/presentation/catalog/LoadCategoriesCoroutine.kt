/*
 * Awaits a deferred list of groups, stores it on the presenter's model and marks the first load
 * done. A failure other than cancellation hides loading in both the router and the model before it
 * is rethrown. Cancellation is rethrown untouched.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.catalog.CatalogParams2
import app.model.GroupWithRelations
import java.util.concurrent.CancellationException

internal class LoadCategoriesCoroutine(private val presenter: CategoriesPresenter) {

    suspend fun run(asyncGroups: Deferred<List<GroupWithRelations>>, filters: CatalogParams2) {
        val model = presenter.getModel()

        try {
            // Suspends here. A failure or cancellation of the deferred surfaces from this call.
            val groups = asyncGroups.await()
            model.setProperties(groups)
            // The first-load flag is cleared only after setProperties succeeds, so a failed load
            // leaves it set.
            presenter.setFirstLoad(false)
        } catch (e: CancellationException) {
            // Cancellation is passed on without resetting the loading state
            throw e
        } catch (e: Throwable) {
            // This branch must stay after the cancellation branch, because CancellationException
            // is also a Throwable and would otherwise reset the loading indicators.
            presenter.getRouter().hideLoading()
            presenter.getModel().setLoading(false)
            throw e
        }
    }
}
