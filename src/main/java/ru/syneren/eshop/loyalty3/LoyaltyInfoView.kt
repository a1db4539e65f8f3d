package ru.syneren.eshop.loyalty3

/**
 * showCodeRequest and showCardNumber delegate by default to openSuccessScreen and openConfirmCode.
 */
interface LoyaltyInfoView {

    fun onLoadingShown()
    fun onLoadingHidden()

    /**
     * Ввод телефона для получения кода новым корнем вкладки
     */
    fun openSuccessScreen()

    /**
     * Ввод номера дисконтной карты новым корнем вкладки
     */
    fun openConfirmCode()

    /**
     * Карта не найдена: ввод телефона для получения кода (CLOUD_LOYALTY, PHONE)
     */
    fun showCodeRequest() = openSuccessScreen()

    /**
     * Карта не найдена: ввод номера дисконтной карты (CARD_NUMBER)
     */
    fun showCardNumber() = openConfirmCode()
}
