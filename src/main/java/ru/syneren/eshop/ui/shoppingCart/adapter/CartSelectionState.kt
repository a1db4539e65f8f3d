package ru.syneren.eshop.ui.shoppingCart.adapter

class CartSelectionState private constructor() : h.a.b.a.e_2()
