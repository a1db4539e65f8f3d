package ru.syneren.eshop.recommendations2

data class InitialState(val isShoppingCartEnabled: Boolean)
