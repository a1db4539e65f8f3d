package ru.syneren.eshop.map

/**
 * Начальное состояние экрана карты магазинов: экран ничего из него не берет
 */
class ShopsMapRouter
