package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.entity.catalog.Order

/**
 * View state whose values are kept by delegates that [v] creates for the matching properties of [z].
 */
class CatalogViewState internal constructor(v: ProductsPresenter, z: FilterView) : FilterView {

    /**
     * Each property starts from its fixed default. The title starts from v.readTitle(), which is
     * called once when this state is built.
     */
    override var selectedOrder: Order by v.bindState(z::selectedOrder, Order.PRICE_MIN)
    override var isLoadingShowed: Boolean by v.bindState(z::isLoadingShowed, true)
    override var products: List<CartItem>? by v.bindState(z::products, null)
    override var isFiltersAndSortVisible: Boolean by v.bindState(z::isFiltersAndSortVisible, false)
    override var title: String? by v.bindState(z::title, v.readTitle())

}
