package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import net.client.core.NetworkClient
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiExceptionsParser
import ru.syneren.summer.api.status.StatusProvider

object SummerApiProvider : (q<out Any>) -> ApiDependencies by { kodein ->
    ApiDependencies(
        httpClient = kodein.b().a(g_2(NetworkClient::class.java), null),
        statusProvider = kodein.b().a(g_2(StatusProvider::class.java), null),
        errorParser = kodein.b().a(g_2(ApiExceptionsParser::class.java), null),
        serializer = kodein.b().a(g_2(Json::class.java), null)
    )
}
