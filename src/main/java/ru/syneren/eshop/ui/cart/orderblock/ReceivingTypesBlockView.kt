/*
 * Shows the available receiving types as a list and reports the user's choice through
 * onReceivingTypeSelect. The adapter is created once per holder, and each bind sets both the items
 * and the selection.
 */
package ru.syneren.eshop.ui.cart.orderblock

import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.ReceivingTypesBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.ReceivingTypesAdapter
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder

class ReceivingTypesBlockView(
    dependencies: BlockDependencies,
    private val onReceivingTypeSelect: (DeliveryType) -> Unit
) : TitledBlockViewHolder<ReceivingTypesBlock>(
    layoutRes = R.layout.shopping_cart_order_creation_block_receiving_type,
    dependencies = dependencies,
) {

    /**
     * The lambda forwards each selection from the adapter straight to the constructor callback.
     */
    private val receivingTypesAdapter = ReceivingTypesAdapter {onReceivingTypeSelect(it)}

    init {
        containerView.findViewById<RecyclerView>(R.id.receivingTypesView).apply {
            adapter = receivingTypesAdapter
        }
    }

    override fun bind(block: ReceivingTypesBlock, state: OrderBlocksState) {
        super.bind(block, state)

        // Items are set before the selection, so the selected type is applied to the current
        // block's fields and not to the previous ones.
        receivingTypesAdapter.setItems(block.fields)
        receivingTypesAdapter.setSelectedType(state.receivingType)
    }
}
