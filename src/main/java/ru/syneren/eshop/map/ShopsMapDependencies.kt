package ru.syneren.eshop.map

/**
 * Переходы окна выбора города и магазина: выбор уходит в презентер карты
 */
interface ShopsMapDependencies
