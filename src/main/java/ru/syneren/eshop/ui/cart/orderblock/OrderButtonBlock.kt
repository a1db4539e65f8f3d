/*
 * Shows the order button and forwards its taps to the onOrderClick lambda supplied at
 * construction; the block's own content is not read beyond super.bind.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.widget.Button
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock2
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder

class OrderButtonBlock(
    dependencies: BlockDependencies,
    private val onOrderClick: () -> Unit
) : BlockViewHolder<OrderCreationBlock2>(
    R.layout.shopping_cart_order_creation_next_button,
    dependencies
) {
    override fun bind(block: OrderCreationBlock2, state: OrderBlocksState) {
        super.bind(block, state)

        // Setting the listener replaces the previous one, so rebinding never stacks calls.
        itemView.findViewById<Button>(ViewIds.orderButton).setOnClickListener {
            onOrderClick()
        }
    }
}
