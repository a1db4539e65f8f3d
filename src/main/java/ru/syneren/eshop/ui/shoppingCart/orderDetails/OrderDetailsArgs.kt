package ru.syneren.eshop.ui.shoppingCart.orderDetails

/** Arguments of the order details screen (the order to show). */
typealias OrderDetailsArgs = OrderDetailsFragment.Args
