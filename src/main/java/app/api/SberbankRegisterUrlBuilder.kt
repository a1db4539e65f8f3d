package app.api

import io.ktor.http.URLBuilder

/**
 * Задаёт путь запроса регистрации оплаты через Сбербанк
 */
internal val SberbankRegisterUrlBuilder: URLBuilder.(URLBuilder) -> Unit = {
    encodedPath = "/pay/sberbank/register/".replace("{format}", "json")
}
