/*
 * Binds a CheckoutItemValidator to a fixed pair of old and new states, so callers pass only the
 * properties to check. The old state may be null, and it goes to the validator as null.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ValidityCheck(
    private val validator: CheckoutItemValidator,
    private val oldState: OrderBlocksState?,
    private val newState: OrderBlocksState
) {

    fun checkProperties(vararg properties: KProperty1<OrderBlocksState, *>) =
        validator.checkPropertyRules(oldState, newState, *properties)
}
