package ru.syneren.summer.api

import c.a.a.p.HttpResponse

interface ApiExceptionsParser {
    suspend fun parse(response: HttpResponse): ApiException?
}
