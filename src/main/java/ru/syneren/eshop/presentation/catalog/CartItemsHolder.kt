package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem

interface CartItemsHolder {
    fun getItems(): List<CartItem>?
    fun setItems(items: List<CartItem>?)
}
