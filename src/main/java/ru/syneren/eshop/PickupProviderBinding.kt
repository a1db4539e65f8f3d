/*
 * Kodein binding factory that creates a PickupProvider from the AppComponent's pickupSettings; the
 * context is unused, so nothing else is resolved.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.data.providers.PickupProvider

private class PickupProviderBinding(
    private val bindings: AppComponent
) : (NoArgSimpleBindingKodein<out Any>) -> PickupProvider {
    override fun invoke(ctx: NoArgSimpleBindingKodein<out Any>) =
        PickupProvider(bindings.pickupSettings)
}
