package ru.syneren.eshop.loyalty3

/**
 * Loading and error actions come as show/hide pairs.
 */
interface LoyaltyInfoViewActions {

    fun showLoading()
    fun hideLoading()

    fun showError()
    fun hideError()

    fun showUnbindSuccess()
    fun showUnbindError()
    fun showServerError()

    /**
     * Страница программы лояльности (кнопка "О программе лояльности")
     */
    fun openLink()
}
