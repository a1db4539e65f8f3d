package ru.syneren.eshop.loyalty3

/**
 * Аналитика экрана карты лояльности: событие отвязки карты шлет AnalyticsTracker.refresh ("loyalty_unbindLoyaltyCard")
 */
typealias LoyaltyInfoAnalytics = CardNumberScreen

/**
 * Карта отвязана от приложения
 */
fun LoyaltyInfoAnalytics.onCardUnbound() = refresh()

/**
 * Карту отвязать не удалось: такого события у аналитики нет
 */
fun LoyaltyInfoAnalytics.onUnbindError() {}
