package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.checkout.CartItem

/**
 * Mutable state of one catalog item screen: its properties, the open choice, the cart entry and
 * flags.
 */
interface ProductsState {
    /** The selectable properties with their selected values */
    var products: List<SelectablePropertyWithSelected>
    /** The property whose values are being chosen (a dialog), or null */
    var product: SelectablePropertyWithSelected?
    var catalogItem: CatalogItemWithRemains?
    var cartItem: CartItem?
    var isLoadingShown: Boolean
    /** The item is in the favourites */
    var isInFavorites: Boolean
}
