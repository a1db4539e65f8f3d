package ru.syneren.eshop.map

/**
 * Начальное состояние окна выбора города и магазина: окно ничего из него не берет
 */
class ShopsMapSavedState
