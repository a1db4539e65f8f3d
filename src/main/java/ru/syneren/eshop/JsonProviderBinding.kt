/*
 * Kodein binding factory that builds a JsonProvider from the container's Json instance and the
 * AppComponent's settingsStore; a Json binding must exist when the factory runs.
 */
package ru.syneren.eshop

import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.providers.JsonProvider

private class JsonProviderBinding(
    private val bindings: AppComponent
) : (NoArgSimpleBindingKodein<out Any>) -> JsonProvider {
    override fun invoke(ctx: NoArgSimpleBindingKodein<out Any>) =
        JsonProvider(
            ctx.instance<Json>(),
            bindings.settingsStore
        )
}
