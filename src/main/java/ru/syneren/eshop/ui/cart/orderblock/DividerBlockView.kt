/*
 * Shows a fixed divider layout for an EmptyBlock, imported here as DividerBlock, with no binding
 * beyond the base holder.
 */
package ru.syneren.eshop.ui.cart.orderblock

import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.EmptyBlock as DividerBlock
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder

class DividerBlockView(
    dependencies: BlockDependencies,
) : BlockViewHolder<DividerBlock>(
    layoutRes = R.layout.shopping_cart_order_creation_block_divider,
    dependencies = dependencies,
)
