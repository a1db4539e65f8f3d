/*
 * Assembles the ApiDependencies that the request providers here take, from a Ktor HttpClient
 * imported as NetworkClient, a StatusProvider, an ApiExceptionsParser and the Json instance.
 */
package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import io.ktor.client.HttpClient as NetworkClient
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiExceptionsParser
import ru.syneren.summer.api.status.StatusProvider

/**
 * Each of the four parts is fetched by its own Java class with null as the second value.
 */
object SummerApiProvider : (q<out Any>) -> ApiDependencies by { kodein ->
    ApiDependencies(
        client = kodein.b().a(g_2(NetworkClient::class.java), null),
        connectionChecker = kodein.b().a(g_2(StatusProvider::class.java), null),
        apiExceptionsParser = kodein.b().a(g_2(ApiExceptionsParser::class.java), null),
        json = kodein.b().a(g_2(Json::class.java), null)
    )
}
