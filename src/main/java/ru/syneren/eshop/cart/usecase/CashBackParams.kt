/*
 * Holds the cash back percentage; toString prints it as Params.
 */
package ru.syneren.eshop.cart.usecase

data class CashBackParams(val cashBackPercent: Int) {
    override fun toString(): String = "Params(cashBackPercent=$cashBackPercent)"
}
