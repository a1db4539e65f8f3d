/*
 * Awaits the loaded details of a catalog item and pushes them into the presenter. It stores them,
 * updates the selectable properties, refreshes the cart state, records a recommendation unless the
 * item was preselected, reloads the item list and reports the shown price. A missing item shows a
 * not-exists message and drops its recommendation. Any other failure shows a loading error,
 * refreshes the router and is rethrown.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.catalog.model.CatalogItemDetails
import ru.syneren.eshop.domain.catalog.CatalogItemParams
import ru.syneren.eshop.domain.catalog.ItemNotExistsException
import ru.syneren.eshop.recommendations.AddRecommendationAction
import ru.syneren.eshop.recommendations.RemoveRecommendationAction

internal class CatalogItemDetailsLoader(private val presenter: CatalogItemDetailsPresenter) {
    suspend operator fun invoke(deferred: Deferred<CatalogItemDetails>, request: CatalogItemParams) {
        try {
            // The details must be stored first, because every later step reads them back through
            // presenter.catalogItemDetails.
            presenter.catalogItemDetails = deferred.await()
            presenter.updateProperties(presenter.catalogItemDetails!!.selectableProperties,
                presenter.catalogItemDetails!!.selectedConcreteCatalogItem)
            presenter.refreshCartState()
            if (!presenter.preselected) {
                presenter.recommendationsCommands.accept(AddRecommendationAction(presenter.catalogItemDetails!!.catalogItem))
            }
            presenter.reloadCatalogItemList()
            // Price is reported as 0.0 when the details or the item are missing
            presenter.analyticsSender.showPrice(presenter.catalogItemId,
                presenter.catalogItemDetails?.catalogItem?.price?.toDouble() ?: 0.0)
        } catch (e: java.util.concurrent.CancellationException) {
            // Cancellation is rethrown here so that the Throwable branch below cannot report it as
            // a loading error.
            throw  e
        } catch (e: ItemNotExistsException) {
            presenter.view.showItemNotExists()
            presenter.recommendationsCommands.accept(RemoveRecommendationAction(presenter.catalogItemId))
            presenter.router.refresh()
        } catch (e: Throwable) {
            presenter.view.showLoadingError()
            presenter.router.refresh()
            throw e
        }
    }
}
