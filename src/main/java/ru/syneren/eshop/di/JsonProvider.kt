package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.kodein.di.o1.q

object JsonProvider : (q<out Any>) -> Json by {
    Json(
        JsonConfiguration.Companion.a().copy(false, false)
    )
}
