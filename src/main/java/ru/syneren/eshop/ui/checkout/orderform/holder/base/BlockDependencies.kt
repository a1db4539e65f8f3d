/*
 * Bundles the parent view, the shared blocks state holder and the validator callback that
 * BlockViewHolder uses to inflate rows and report bound state.
 */
package ru.syneren.eshop.ui.checkout.orderform.holder.base

import android.view.ViewGroup
import ru.syneren.eshop.ui.checkout.orderform.CheckoutItemValidator
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.blocks.state.OrderCreationBlocksStateHolder

class BlockDependencies(
        val parentView: ViewGroup,
        val stateHolder: OrderCreationBlocksStateHolder,
        val callback: CheckoutItemValidator
)
