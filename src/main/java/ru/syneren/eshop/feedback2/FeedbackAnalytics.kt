package ru.syneren.eshop.feedback2

import ru.syneren.eshop.presentation.BaseView

/**
 * Аналитика экрана обратной связи
 */
interface FeedbackAnalytics : BaseView {

    /**
     * Пользователь выбрал канал связи с названием [feedbackName]
     */
    fun sendChannelEvent(feedbackName: String)
}
