/*
 * Calls the phone entry screen implements to show or hide loading and the phone error.
 */
package ru.syneren.eshop.loyalty3

interface EnterPhoneView {

    fun showLoading()

    fun hideLoading()

    fun showPhoneError()

    fun hidePhoneError()
}
