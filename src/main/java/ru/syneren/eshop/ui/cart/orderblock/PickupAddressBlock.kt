/*
 * Binds the pickup block's two selectors, city and shop address, from OrderBlocksState:
 * placeholders come from the block, shown text and error marks from the state. Taps go to the
 * constructor lambdas, and the shop selector acts as disabled until a city is chosen.
 */
package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.PickupAddress
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView

class PickupAddressBlock(
    dependencies: BlockDependencies,
    private val onSelectCityClick: () -> Unit,
    private val onSelectShopClick: () -> Unit,
    private val onDisabledFieldClick: (entityId: Int, usedProperties: List<KProperty<*>>) -> Unit
) : TitledBlockViewHolder<PickupAddress>(
    R.layout.shopping_cart_order_creation_block_pickup_address,
    dependencies
) {

    override fun bind(block: PickupAddress, state: OrderBlocksState) {
        super.bind(block, state)

        // Read once per bind; the shop click listener uses this snapshot, so a city picked without
        // a rebind still counts as unchosen.
        val isCityChosen = state.selectedPickupCity != null

        itemView.findViewById<OrderSelectorView>(ViewIds.cityView).setPlaceholder(block.city.placeholder)
        itemView.findViewById<OrderSelectorView>(ViewIds.cityView).setText(state.selectedPickupCity?.name)
        itemView.findViewById<OrderSelectorView>(ViewIds.cityView)
            .setError(!state.isFieldValid(SelectedPickupCityProperty(state)))
        itemView.findViewById<OrderSelectorView>(ViewIds.cityView).setOnClickListener {
            onSelectCityClick()
        }

        itemView.findViewById<OrderSelectorView>(ViewIds.addressView).setPlaceholder(block.shop.placeholder)
        itemView.findViewById<OrderSelectorView>(ViewIds.addressView).setText(state.selectedPickupShop?.address)
        itemView.findViewById<OrderSelectorView>(ViewIds.addressView)
            .setError(!state.isFieldValid(SelectedPickupShopProperty(state)))
        itemView.findViewById<OrderSelectorView>(ViewIds.addressView).setOnClickListener {
            if (isCityChosen) {
                onSelectShopClick()
            } else {
                // With no city, for example selectedPickupCity null, a tap on the address reports
                // the block weight as entityId and the city property as the field in use, instead
                // of opening shop selection.
                onDisabledFieldClick(
                    block.weight,
                    listOf(SelectedPickupCityValueProperty(state))
                )
            }
        }
    }
}
