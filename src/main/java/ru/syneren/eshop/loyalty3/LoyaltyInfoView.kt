package ru.syneren.eshop.loyalty3

interface LoyaltyInfoView {

    fun onLoadingShown()
    fun onLoadingHidden()
}
