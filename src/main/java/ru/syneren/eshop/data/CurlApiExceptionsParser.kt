/*
 * Turns an HTTP response into an UndefinedApiException with the status code, the body text and a
 * curl command that replays the request, but only when logErrors is set; otherwise, or if any step
 * throws, parse returns null.
 */
package ru.syneren.eshop.data

import app.logging.Loggable
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.eshop.ui.utils.CurlCommand
import ru.syneren.summer.api.ApiException
import ru.syneren.summer.api.ApiExceptionsParser
import ru.syneren.summer.api.UndefinedApiException

class CurlApiExceptionsParser(
    private val logErrors: Boolean
) : ApiExceptionsParser {

  override suspend fun parse(response: HttpResponse): ApiException? {
    if(!logErrors) return null

    try {
        val request = response.call.request
        val command = CurlCommand(
            request = request,
            ignoreHeaders = ignoredHeaders
        ).buildCommand()

        val json = response.readText()
        return UndefinedApiException(
            response.status.value, json, RuntimeException("\n$command | json_pp")
        )
    } catch (e: Exception) {
        // Failures are only logged, through the companion's logger when one is set, and then fall
        // through to the null result.
        e.log()
    }

    return null
  }

  companion object : Loggable() {
    private fun Throwable.log() = logger?.logException(this)
    private val ignoredHeaders = listOf(
        "Accept",
        "Accept-Charset",
        "User-Agent",
        "Content-Length",
        "Host",
        "Connection",
        "Accept-Encoding"
    )
  }
}
