/*
 * Pairs a validator with a nullable first and a non-null second OrderBlocksState, so callers pass
 * only field getters to checkLambdaRules.
 */
package ru.syneren.eshop.ui.checkout.orderform

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class ValidationPredicate(
	private val validator: CheckoutItemValidator,
	private val first: OrderBlocksState?,
	private val second: OrderBlocksState
) {
	fun checkProperties(vararg fields: (OrderBlocksState) -> Any?): Boolean =
		validator.checkLambdaRules(first, second, *fields)
}
