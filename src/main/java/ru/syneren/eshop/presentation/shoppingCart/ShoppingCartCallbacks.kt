/*
 * View operations that ShoppingCartPresenter triggers: two dialogs and a check whether an alert
 * applies.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface ShoppingCartCallbacks {

    fun showClearCartDialog()

    fun showOrderCreationAlert()

    fun hasOrderCreationAlert(): Boolean
}
