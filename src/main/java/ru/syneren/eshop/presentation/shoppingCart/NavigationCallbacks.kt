/*
 * Declares two calls with no arguments, one to retry and one to close.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface NavigationCallbacks {
    fun onRetry()

    fun onClose()
}
