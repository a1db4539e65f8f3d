package ru.syneren.eshop.map

/**
 * Переходы экрана карты магазинов: с карты экран никуда не уходит
 */
interface ShopsMapListener
