/*
 * Displays a prompt block by rendering its text as markdown in a single TextView. There are no
 * listeners and no state reads beyond the base holder's binding.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.widget.TextView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.Prompt
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder

class PromptBlockView(
    dependencies: BlockDependencies,
) : BlockViewHolder<Prompt>(
    layoutRes = R.layout.shopping_cart_order_creation_block_prompt,
    dependencies = dependencies,
) {

    override fun bind(block: Prompt, state: OrderBlocksState) {
        super.bind(block, state)

        containerView.findViewById<TextView>(R.id.promptTextView).apply {
            // Markdown is applied on every bind, so a recycled holder always shows the current
            // block's text.
            setMarkdown(block.text)
        }
    }
}
