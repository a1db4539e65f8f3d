package ru.syneren.eshop.presentation.loyalty

/**
 * Сообщения экрана ввода кода из СМС
 */
interface ConfirmCodeMessageView {

    /**
     * Код не удалось отправить (ошибка сети или сервера)
     */
    fun showLoadError()

    /**
     * Отсчет до повторной отправки закончился: можно запросить код снова
     */
    fun showCodeTimerDone()

    /**
     * Неверный код
     */
    fun showCodeError()

    /**
     * Карта по этому телефону или коду не найдена
     */
    fun showCardNotFound()
}
