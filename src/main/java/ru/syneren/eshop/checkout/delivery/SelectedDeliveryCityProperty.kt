package ru.syneren.eshop.checkout.delivery

// Bound reference to the selected delivery city of the given state.
internal fun selectedDeliveryCityProperty(orderBlocksState: OrderBlocksState) = orderBlocksState::selectedDeliveryCity
