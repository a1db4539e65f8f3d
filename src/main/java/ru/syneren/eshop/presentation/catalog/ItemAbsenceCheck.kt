/*
 * Returns true when the presenter's view state holds no catalog item, checked at the moment of
 * each call.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains as Order

internal class ItemAbsenceCheck(private val presenter: CatalogItemDetailsPresenter) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        val currentCatalog: Order? = presenter.viewState.catalogItem
        return currentCatalog == null
    }
}
