/*
 * Callbacks for reporting a failed or a created order.
 */
package ru.syneren.eshop.checkout.form

interface OrderCreationView {

    fun showOrderFailed()

    fun showOrderCreated()
}
