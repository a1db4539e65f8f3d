package ru.syneren.eshop.data

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

// Applied to the headers of every default request.
internal val ContentTypeSetter: HeadersBuilder.(HeadersBuilder) -> Unit = {
    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
}
