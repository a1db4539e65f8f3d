package ru.syneren.eshop.checkout.delivery

// Bound reference to the selected pickup time of the given state.
internal fun selectedPickupTimeProperty(orderBlocksState: OrderBlocksState) = orderBlocksState::selectedPickupTime
