/*
 * Kodein binding factory that builds an EshopProvider from the AppComponent's eshopSettings,
 * ignoring the binding context.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.data.providers.EshopProvider

private class EshopProviderBinding(
    private val bindings: AppComponent
) : (NoArgSimpleBindingKodein<out Any>) -> EshopProvider {
    override fun invoke(ctx: NoArgSimpleBindingKodein<out Any>) =
        EshopProvider(bindings.eshopSettings)
}
