package ru.syneren.eshop.di

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import ru.syneren.eshop.catalog.model.Attribute
import ru.syneren.eshop.catalog.model.CompetitorsInfo
import ru.syneren.eshop.di.q

object JsonProvider : (q<out Any>) -> Json by {
    Json {
        // Properties still equal to their declared defaults are left out of encoded JSON.
        encodeDefaults = false
        // Decoding fails on any key that the target class does not declare.
        ignoreUnknownKeys = false
        // a catalog item's parts are kept as JSON in the DB; these name their serializers in companions of their own
        serializersModule = SerializersModule {
            contextual(Attribute.serializer())
            contextual(CompetitorsInfo.serializer())
        }
    }
}
