/*
 * Awaits a deferred group and copies its name into the presenter's view-state title; a null result
 * leaves the title as it was.
 */
package ru.syneren.eshop.presentation.catalog

import app.model.GroupWithRelations
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.catalog.GetCategoryParams

internal class LoadCategoriesSuspendLambda(private val presenter: ProductsPresenter) {

    suspend operator fun invoke(deferred: Deferred<GroupWithRelations?>, params: GetCategoryParams) {
        try {
            val result = deferred.await()
            result?.let { presenter.viewState.title = it.name }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched, so it does not clear the loading flag.
            throw e
        } catch (e: Throwable) {
            // a failed load stops the loading indicator before the error goes on
            presenter.viewState.isLoadingShowed = false
            throw e
        }
    }
}
