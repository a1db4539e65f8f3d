/*
 * Shows a cashback message by putting the state's cashback value into the block's format string
 * and rendering the result as markdown.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.widget.TextView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.CashBackBlock
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder

class CashBackBlockView(
    dependencies: BlockDependencies,
) : BlockViewHolder<CashBackBlock>(
    layoutRes = R.layout.shopping_cart_order_creation_block_cash_back,
    dependencies = dependencies,
) {

    override fun bind(block: CashBackBlock, state: OrderBlocksState) {
        super.bind(block, state)

        // bind requires state.cashBack to be non-null; otherwise the !! throws a
        // NullPointerException.
        val cashBack = state.cashBack!!
        // For example, block.text "You get %s back" with cashBack 150 yields "You get 150 back".
        val text = String.format(block.text, cashBack.toString())

        containerView.findViewById<TextView>(R.id.cashBackText).apply {
            setMarkdown(text)
        }
    }
}
