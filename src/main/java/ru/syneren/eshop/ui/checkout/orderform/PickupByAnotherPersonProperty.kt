/*
 * Delegates every KProperty1 member to the isPickupReceivingByAnotherPerson reference. The same
 * reference is also exposed as instance.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal object PickupByAnotherPersonProperty : KProperty1<OrderBlocksState, Any?> by OrderBlocksState::isPickupReceivingByAnotherPerson {
    val instance = OrderBlocksState::isPickupReceivingByAnotherPerson
}
