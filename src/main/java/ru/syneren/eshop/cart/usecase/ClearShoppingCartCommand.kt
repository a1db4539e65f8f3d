package ru.syneren.eshop.cart.usecase

object ClearShoppingCartCommand: ShoppingCartCommand()
