/*
 * Awaits a favorites result and copies its items into the presenter's view state, calling
 * view.onCompleted and rethrowing on any other failure.
 */
package ru.syneren.eshop.presentation.catalog

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.domain.catalog.CatalogAction

internal class UpdateFavoritesExecutor(private val presenter:FavoriteProductsPresenter) {

    suspend operator fun invoke(deferred: Deferred<CatalogFavorites>, params: CatalogAction?) {
        try {
            val result = deferred.await()
            presenter.viewState.items = result.items
        } catch (e:CancellationException) {
            // Cancellation is rethrown without calling onCompleted, so the view is not notified
            // when the work is cancelled.
            throw e
        }catch (cause:Throwable) {
            presenter.view.onCompleted()
            throw cause
        }
    }
}
