/*
 * Sums every cart item's scaledValue, then takes cashBackPercent of it: 500.0 at 10 gives 50f.
 */
package ru.syneren.eshop.cart.usecase


public suspend fun UpdateShoppingCartAction.getCashBack(cashBack: CashBackParams): Float {

    val scaledSum = cartUseCase.entity.await().items.fold(0.0) { acc, next -> acc + next.scaledValue }

    return (scaledSum.toFloat() * cashBack.cashBackPercent / 100f)
}
