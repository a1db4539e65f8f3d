package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.blocks.state

import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder

/** The holder of the order form's current state that the blocks read when they are bound. */
typealias OrderCreationBlocksStateHolder = PickupStatesHolder
