package ru.syneren.eshop.feedback2

import ru.syneren.eshop.feedback.Feedback

/**
 * Состояние экрана обратной связи
 */
interface FeedbackViewState {

    /**
     * True while the contacts load.
     */
    var isLoading: Boolean

    var feedback: Feedback?

    /**
     * Кнопка "назад" в тулбаре: экран открыт не из нижнего меню
     */
    var isBackShown: Boolean
}
