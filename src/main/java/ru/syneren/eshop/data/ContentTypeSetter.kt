package ru.syneren.eshop.data

import io.ktor.http.HeadersBuilder

// Applied to the headers of every default request.
internal val ContentTypeSetter: HeadersBuilder.(HeadersBuilder) -> Unit = {
    a(io.ktor.http.x0.h.c())
}
