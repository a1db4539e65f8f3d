package ru.syneren.eshop.loyalty3

import app.model.DcCardMask

/**
 * Переходы экрана ввода номера дисконтной карты
 */
interface DiscountNumberView {

    /**
     * Карта найдена: экран с маской телефона карты
     */
    fun showDiscount(discountMask: DcCardMask)

    /**
     * Сканер штрихкода карты (с запросом разрешения на камеру)
     */
    fun showNoDiscount()

    /**
     * Разрешение на камеру получено: сканер
     */
    fun openScanner() = showNoDiscount()
}
