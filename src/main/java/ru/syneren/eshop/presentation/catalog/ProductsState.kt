package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.checkout.CartItem

interface ProductsState {
    fun setProducts(products: MutableList<SelectablePropertyWithSelected>?)
    fun setProduct(product: SelectablePropertyWithSelected?)
    fun setCatalogItem(catalogItem: CatalogItemWithRemains?)
    fun setCartItem(cartItem: CartItem?)
    fun setLoadingShown(loadingShown: Boolean)
    fun isLoadingShown(): Boolean
    fun getProducts(): MutableList<SelectablePropertyWithSelected>
    fun setCartEnabled(cartEnabled: Boolean)
    fun getCatalogItem(): CatalogItemWithRemains?
    fun isCartEnabled(): Boolean
    fun getCartItem(): CartItem?
    fun getProduct(): SelectablePropertyWithSelected?
}
