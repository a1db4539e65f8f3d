/*
 * Callback contract for reacting when a single order is picked.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.OrderWithRelations as Order

interface OrderSelectionListener {
    fun onOrderSelected(order: Order)
}
