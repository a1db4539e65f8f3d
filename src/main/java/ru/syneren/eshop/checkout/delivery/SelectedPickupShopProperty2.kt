package ru.syneren.eshop.checkout.delivery

// Bound reference to the selected pickup shop of the given state.
internal fun selectedPickupShopProperty(orderBlocksState: OrderBlocksState) = orderBlocksState::selectedPickupShop
