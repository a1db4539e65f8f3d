package ru.syneren.eshop.map

/**
 * Методы вью окна выбора города и магазина: окну хватает его состояния
 */
interface ShopsMapRouter2
