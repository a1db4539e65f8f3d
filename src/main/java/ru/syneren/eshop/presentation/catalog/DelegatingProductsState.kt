package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.entity.catalog.ItemRemains

class DelegatingProductsState internal constructor(
        factory: ViewStateDelegateFactory, view: FilterPropertiesView) :
        FilterPropertiesView {

    override var remains: List<ItemRemains> by factory.create(RemainsProperty(view), emptyList<ItemRemains>())

    override var isLoadingShowed: Boolean by factory.create(LoadingShownStateProperty(view), true)
}
