/*
 * Holds the order fields to display, which OrdersPresenter fills from configuration.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.OrderField

class OrdersState(
    val detailsFields: List<OrderField>
) {
}
