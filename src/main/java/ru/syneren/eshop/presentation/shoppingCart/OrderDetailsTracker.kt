/*
 * Extends BaseView with calls that report price, quantity and amount per country, plus flush; only
 * trackPrice requires a non-null country.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.presentation.BaseView

interface OrderDetailsTracker : BaseView {
    fun trackPrice(currencyCode: String, country: String, value: Number)
    fun trackQuantity(country: String?, amount: Int, value: Double)
    fun trackAmount(country: String?, value: Double)
    fun flush()
}
