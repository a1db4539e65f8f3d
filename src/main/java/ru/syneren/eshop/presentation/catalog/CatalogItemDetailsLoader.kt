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
            presenter.catalogItemDetails = deferred.await()
            presenter.showSelectableProperties(presenter.catalogItemDetails!!.selectableProperties,
                presenter.catalogItemDetails!!.selectedProperties)
            presenter.updateSelection()
            if (!presenter.isOpenedFromRecommendations) {
                presenter.router.send(AddRecommendationAction(presenter.catalogItemDetails!!.item))
            }
            presenter.showCatalogItemDetails()
            // Price is reported as 0.0 when the details or the item are missing
            presenter.analytics.trackItemView(presenter.catalogItemId,
                presenter.catalogItemDetails?.item?.price?.toDouble() ?: 0.0)
        } catch (e: java.util.concurrent.CancellationException) {
            throw  e
        } catch (e: ItemNotExistsException) {
            presenter.detailsActions.onItemNotExists()
            presenter.router.send(RemoveRecommendationAction(presenter.catalogItemId))
            presenter.delayedActions.cancel()
        } catch (e: Throwable) {
            presenter.detailsActions.onError()
            presenter.delayedActions.cancel()
            throw e
        }
    }
}
