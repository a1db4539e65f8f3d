/*
 * Compares a conditions row between the previous and the new blocks state for one fixed receiving
 * type. Rows are keyed by their class, so the single date row and the single time row are each
 * matched to their earlier version. The date row depends on city, pickup shop, date validity and
 * date. The time row depends on date, time validity and time.
 */
package ru.syneren.eshop.ui.delivery.options

import ru.syneren.eshop.checkout.DeliveryType as ReceivingType
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.blocks.state.OrderCreationBlocksStateHolder
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStateAdapter
import kotlin.reflect.KClass

internal class OrderConditionsDiffCallback(
        private val receivingType: ReceivingType,
        stateHolder: OrderCreationBlocksStateHolder
) : PickupStateAdapter<Item, KClass<*>>(stateHolder) {

    /**
     * Each class maps to one key, which fits bindConditions emitting at most one row of each kind.
     */
    override fun getKey(item: Item) = item::class

    // True when everything the item shows is the same in both states
    override fun isChanged(item: Item, oldState: OrderBlocksState?, newState: OrderBlocksState): Boolean {
        // With no old state, each comparison is against null, so it holds only when the new value
        // is also null. Both branches share this date check.
        val sameDate = oldState?.getDateForType(receivingType) == newState.getDateForType(receivingType)
        // Item is sealed, which lets this when cover DateItem and TimeItem with no else branch.
        return when (item) {
            is DateItem -> {
                val sameCity = oldState?.selectedPickupOrDeliveryCity == newState.selectedPickupOrDeliveryCity
                val sameValidity = oldState?.isDateValid(receivingType) == newState.isDateValid(receivingType)
                val samePickupShop = receivingType == ReceivingType.PICKUP && oldState?.selectedPickupShop == newState.selectedPickupShop
                (sameCity && samePickupShop && sameValidity && sameDate)
            }
            is TimeItem -> {
                val sameRequired = oldState?.isTimeValid(receivingType) == newState.isTimeValid(receivingType)
                val sameTime = oldState?.getTimeForType(receivingType) == newState.getTimeForType(receivingType)
                sameDate && sameRequired && sameTime
            }
        }
    }

}

/** The name the order form's condition blocks use. */
internal typealias ConditionsDiffCallback = OrderConditionsDiffCallback
