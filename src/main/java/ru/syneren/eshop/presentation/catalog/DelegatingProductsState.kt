/*
 * Implements FilterPropertiesView by routing both properties through bindProperty of the
 * CatalogItemPresenter passed as factory to the same properties of the given view. Remains start
 * empty and isLoading starts true.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.RemainsInCity as ItemRemains

class DelegatingProductsState internal constructor(
        factory: CatalogItemPresenter, view: FilterPropertiesView) :
        FilterPropertiesView {

    override var remains: List<ItemRemains> by factory.bindProperty(view::remains, emptyList<ItemRemains>())

    override var isLoading: Boolean by factory.bindProperty(view::isLoading, true)
}
