/*
 * Awaits a catalog load and merges its items into the presenter's view state. A first page (offset
 * zero or non-list params) replaces the list, and a later page appends only items whose ids are
 * not in loadedIds. The presenter's productsLoaded flag is true while this runs. currentOffset is
 * recomputed from the resulting list size whether the load succeeded or failed, and any failure is
 * rethrown only after that.
 */
package ru.syneren.eshop.presentation.catalog

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.domain.catalog.CatalogListParams
import ru.syneren.eshop.domain.catalog.CatalogParams

internal class SortedProductsExecutor(private val presenter: ProductsPresenter) {

    suspend operator fun invoke(deferred: Deferred<CatalogWithFilters>, params: CatalogParams) {
        with(presenter) {
            productsLoaded = true
            var error: Throwable? = null
            try {
                val catalog = deferred.await()
                catalogWithFilters = catalog
                with(viewState) {
                    catalogWithFilters!!.apply {
                        // Filters only make this a non-main screen when the configuration enables
                        // sort and filters.
                        viewState.isNotMainScreen = filters.isNotEmpty() && configuration.catalog.isSortAndFiltersVisible
                        catalogWithFilters!!.also { presentable ->

                            var preparedItems = presentable.items

                            // A further page: keep only products not shown yet and append them to the current list
                            if (params is CatalogListParams && params.offset != 0L) {
                                preparedItems =
                                    presentable.items.filterNot { loadedIds.contains(it.catalogItem.id) }
                                if (preparedItems.isNotEmpty()) {
                                    // loadedIds is replaced with this page's ids rather than
                                    // extended.
                                    loadedIds = preparedItems.map { it.catalogItem.id }
                                } else {
                                    // A later page with no new items marks the end of the catalog.
                                    isLastPageLoaded = true
                                }

                                // For example, 20 shown items plus 5 new ones give 25 categories.
                                preparedItems = (categories ?: emptyList()) + preparedItems
                            }

                            categories = preparedItems
                        }
                    }
                }
            } catch (cause: CancellationException) {
                error = cause
            } catch (cause: Throwable) {
                // Other failures also notify the view, while cancellation is only recorded and
                // rethrown.
                view.execute()
                error = cause
            }
            productsLoaded = false
            // With 25 items the next offset is 25, and with no list it is 0.
            currentOffset = viewState.categories?.size?.toLong() ?: 0
            error?.also { throw it }
        }
    }

}
