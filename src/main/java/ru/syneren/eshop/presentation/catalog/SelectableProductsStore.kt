package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem

class SelectableProductsStore internal constructor(target: FavoriteProductsPresenter, holder: CartItemsHolder) : CartItemsHolder {

    override var products: List<CartItem> by target.createProperty(ProductsPropertyReference(holder), emptyList<CartItem>())
}
