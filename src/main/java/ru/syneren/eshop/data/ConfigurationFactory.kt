/*
 * Builds the app Configuration by decoding the JSON text from the bound StringProvider with the
 * bound Json instance.
 */
package ru.syneren.eshop.data

import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.networkstatus.model.StringProvider

/**
 * If the string is malformed or does not match Configuration, decodeFromString throws here and the
 * singleton is never created.
 */
internal val ConfigurationFactory: NoArgSimpleBindingKodein<*>.() -> Configuration = {
    val string = instance<StringProvider>().get()
    val json: Json = instance<Json>()

    json.decodeFromString(Configuration.serializer(), string)

}
