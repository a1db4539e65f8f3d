/*
 * Awaits the favorites result of a catalog action and applies it to the presenter. It then reloads
 * the catalog item list so the list reflects the change. The action argument is not read.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.domain.catalog.CatalogAction

internal class FavoritesUpdateExecutor(private val presenter: CatalogItemDetailsPresenter) {
    suspend operator fun invoke(deferred: Deferred<CatalogFavorites>, action: CatalogAction?) {
        deferred.await().let { result ->
            presenter.applyFavorites(result)

            presenter.reloadCatalogItemList()
        }
    }
}
