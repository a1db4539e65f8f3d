package ru.syneren.eshop.loyalty3

interface LoyaltyInfoViewActions {

    fun showLoading()
    fun hideLoading()

    fun showError()
    fun hideError()
}
