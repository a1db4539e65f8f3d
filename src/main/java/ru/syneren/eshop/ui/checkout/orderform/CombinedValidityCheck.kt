/*
 * Combines a predicate with a state-based ValidityCheck so that one call checks the given
 * properties against both. The && short-circuits, so the second check runs only when the first
 * passes.
 */
package ru.syneren.eshop.ui.checkout.orderform

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class CombinedValidityCheck(val firstCheck: ValidationPredicate, val secondCheck: ValidityCheck) {

    fun checkProperties(vararg properties: KProperty1<OrderBlocksState, *>) =
        firstCheck.checkProperties(*properties)
                && secondCheck.checkProperties(*properties)

}
