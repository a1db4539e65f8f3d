package ru.syneren.eshop.feedback2

/**
 * Начальное состояние экрана обратной связи
 *
 * @param isBackShown экран открыт не из нижнего меню, в тулбаре есть кнопка "назад"
 */
class FeedbackRouter(val isBackShown: Boolean)
