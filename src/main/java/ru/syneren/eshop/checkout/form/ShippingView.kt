/*
 * Declares the analytics callbacks for a sent order; SendOrderAnalytics is just another name for
 * the same interface.
 */
package ru.syneren.eshop.checkout.form

/**
 * Analytics of a sent order.
 */
interface ShippingView {
    fun logCreatedOrder(number: String, totalPrice: String, productsCount: String, products: String, receivingType: String)
    fun logPurchaseFacebook(quantity: Int, contentId: String?, amount: Double)
}
typealias SendOrderAnalytics = ShippingView
