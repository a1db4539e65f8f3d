package ru.syneren.eshop.loyalty3

interface LoyaltyInfoView {

    fun onLoadingShown()
    fun onLoadingHidden()

    /**
     * Карта не найдена: ввод телефона для получения кода (CLOUD_LOYALTY, PHONE)
     */
    fun showCodeRequest()

    /**
     * Карта не найдена: ввод номера дисконтной карты (CARD_NUMBER)
     */
    fun showCardNumber()
}
