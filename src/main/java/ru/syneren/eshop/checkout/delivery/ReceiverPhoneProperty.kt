package ru.syneren.eshop.checkout.delivery

// Bound reference to the receiver phone of the given state.
internal fun receiverPhoneProperty(orderBlocksState: OrderBlocksState) = orderBlocksState::receiverPhone
