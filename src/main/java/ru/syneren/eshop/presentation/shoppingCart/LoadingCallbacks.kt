/*
 * Declares a pair of calls for showing and hiding loading progress.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface LoadingCallbacks {
    fun showLoading()
    fun hideLoading()
}
