package ru.syneren.eshop.presentation.loyalty

/**
 * Начальное состояние экрана ввода номера дисконтной карты: экран ничего из него не берет
 */
class DiscountNumberViewState
