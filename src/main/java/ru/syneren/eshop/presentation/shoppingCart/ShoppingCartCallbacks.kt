package ru.syneren.eshop.presentation.shoppingCart

interface ShoppingCartCallbacks {

    fun showLoading()

    fun hideLoading()

    fun isLoading(): Boolean
}
