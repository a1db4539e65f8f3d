package ru.syneren.eshop.loyalty3

import java.net.HttpURLConnection
import ru.syneren.summer.api.ApiException

/**
 * Ошибка загрузки карты: сообщение об ошибке. Если карты нет (404), экран уже ушел на ввод карты или телефона
 */
internal class GetLoyaltyCardErrorHandler(
    private val presenter: LoyaltyInfoPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Only a 404 ApiException stays silent; any other error, including other HTTP codes, shows
        // the error.
        if (error is ApiException && error.httpCode == HttpURLConnection.HTTP_NOT_FOUND) return
        presenter.view.showError()
    }
}
