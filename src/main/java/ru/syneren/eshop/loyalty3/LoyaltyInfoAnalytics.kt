package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.presentation.BaseView

/**
 * Аналитика экрана карты лояльности
 */
interface LoyaltyInfoAnalytics : BaseView {

    /**
     * Карта отвязана от приложения
     */
    fun onCardUnbound()

    /**
     * Карту отвязать не удалось
     */
    fun onUnbindError()
}
