/*
 * View callbacks used to hide loading and to report messages, errors and sent codes.
 */
package ru.syneren.eshop.loyalty3

interface ConfirmCodeView {
    fun hideLoading()
    fun showMessage(message: String)
    fun showError()
    fun showCodeSent()
}
