package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.syneren.eshop.loyalty.device.ConfigurationSource

/**
 * The app's configuration source (assets/configuration.json) with the fields of its `loyalty` block that a test sets
 * in [loyalty] before the app starts; the test class names this shadow and instruments ConfigurationSource's package.
 */
@Implements(ConfigurationSource::class)
class LoyaltyConfigurationSource {

    @Implementation
    fun get(): String {
        val text = RuntimeEnvironment.getApplication().assets.open("configuration.json").reader().readText()
        val configuration = Json.parseToJsonElement(text).jsonObject
        // Map plus: the test's keys replace those already in the loyalty block, and the others
        // stay. getValue throws if the configuration has no loyalty block.
        val changed = configuration.getValue("loyalty").jsonObject + loyalty.mapValues { JsonPrimitive(it.value) }
        return JsonObject(configuration + ("loyalty" to JsonObject(changed))).toString()
    }

    companion object {
        /**
         * Lives in the companion, so it keeps its value across tests. Each test sets it before
         * launching the app.
         */
        var loyalty: Map<String, String> = emptyMap()
    }
}
