/*
 * Holds the latest OrderBlocksState for PickupStateAdapter to read. It stays null until update is
 * first called.
 */
package ru.syneren.eshop.ui.checkout.orderform.state

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

class PickupStatesHolder {
    var state: OrderBlocksState? = null

    fun update(newState: OrderBlocksState) {
        state = newState
    }
}
