package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.q

object JsonProvider : (q<out Any>) -> Json by {
    Json {
        encodeDefaults = false
        ignoreUnknownKeys = false
    }
}
