package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.checkout.CartItem

/**
 * The product list's view state: the title, the loading shown, the shown items, the sort order and whether the sort
 * and filter buttons are shown (the names CatalogViewState and the state's property references use).
 */
interface FilterView {
    /**
     * Each extension below reads and writes the member it stands for, so the two names always hold
     * one value.
     */
    var title: String?
    var isLoadingShowed: Boolean
    var products: List<CartItem>?
    var selectedOrder: SortType
    var isFiltersAndSortVisible: Boolean
}

// The presenter and its list loader name three of them so

/** The shown items */
var FilterView.categories: List<CartItem>?
    get() = products
    set(value) { products = value }

/** The sort order */
var FilterView.currentCategory: SortType
    get() = selectedOrder
    set(value) { selectedOrder = value }

/** The sort and filter buttons are shown */
var FilterView.isNotMainScreen: Boolean
    get() = isFiltersAndSortVisible
    set(value) { isFiltersAndSortVisible = value }

/** The product list's view, whose accessors have the other names ([FilterViewMethods]), as a [FilterView] */
class FilterViewOf(private val view: FilterViewMethods) : FilterView {
    /**
     * Every accessor goes straight to the wrapped view, so nothing is kept here between views.
     */
    override var title: String?
        get() = view.title
        set(value) { view.title = value }
    override var isLoadingShowed: Boolean
        get() = view.isLoadingShowed
        set(value) { view.isLoadingShowed = value }
    /**
     * view is a FilterViewMethods, so view.categories here is its Java accessor, not the
     * FilterView extension; a member wins over an extension.
     */
    override var products: List<CartItem>?
        get() = view.categories
        set(value) { view.categories = value }
    override var selectedOrder: SortType
        get() = view.currentCategory
        set(value) { view.currentCategory = value }
    override var isFiltersAndSortVisible: Boolean
        get() = view.isNotMainScreen
        set(value) { view.isNotMainScreen = value }
}
