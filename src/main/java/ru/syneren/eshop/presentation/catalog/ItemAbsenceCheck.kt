package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.entity.catalog.Order

internal class ItemAbsenceCheck(private val presenter: CatalogItemDetailsPresenter) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        val currentCatalog: Order? = presenter.filterView.selectedOrder
        return currentCatalog == null
    }
}
