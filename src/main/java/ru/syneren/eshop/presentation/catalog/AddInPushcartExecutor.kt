/*
 * Awaits a deferred boolean result and, only when it is true, has the categories presenter reload
 * its root categories.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.catalog.ProductIdsParams

internal class AddInPushcartExecutor(private val presenter:CategoriesPresenter) {

    suspend operator fun invoke(deferred: Deferred<Boolean>, params:ProductIdsParams) {
        if (deferred.await()) {
            presenter.loadRootCategories()
        }
    }
}
