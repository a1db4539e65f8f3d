/*
 * Opens the feedback channel the user picked, one method per channel.
 */
package ru.syneren.eshop.feedback2

/**
 * Действия экрана обратной связи: открыть выбранный канал связи
 */
interface FeedbackChannelView {

    /**
     * FeedbackPresenter sends both the phone and extra_phone keys here.
     */
    fun sendPhone(phone: String)

    fun sendWhatsapp(message: String)

    /**
     * FeedbackPresenter always passes an empty subject.
     */
    fun sendEmail(recipient: String, subject: String)

    fun sendVk(url: String)

    fun sendTelegram(message: String)

    fun sendInstagram(url: String)

    fun sendWebsite(url: String)

    fun sendOk(url: String)

    fun sendFbProfile(url: String)

    fun sendFbGroup(url: String)
}
