/*
 * Kodein binding factory that creates a ServiceProvider from the AppComponent's eshopSettings, the
 * same settings the EshopProvider binding uses.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.data.providers.ServiceProvider

private class ServiceProviderBinding(
    private val bindings: AppComponent
) : (NoArgSimpleBindingKodein<out Any>) -> ServiceProvider {
    override fun invoke(ctx: NoArgSimpleBindingKodein<out Any>) =
        ServiceProvider(bindings.eshopSettings)
}
