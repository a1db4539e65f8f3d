/*
 * Turns a failed HTTP response into a typed API error; null lets callers fall back.
 */
package ru.syneren.summer.api

import io.ktor.client.statement.HttpResponse

interface ApiExceptionsParser {
    suspend fun parse(response: HttpResponse): ApiException?
}
