package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.model.order.Order

interface OrderSelectionListener {
    fun onOrderSelected(order: Order)
}
