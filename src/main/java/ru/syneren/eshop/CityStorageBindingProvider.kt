/*
 * Supplies a Kodein binding with a new CityStorage that wraps the owning AppComponent's properties
 * object.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.loyalty.settings.CityStorage

internal class CityStorageBindingProvider(private val owner: AppComponent) : (q<out Any>) -> CityStorage {
    override fun invoke(ctx: q<out Any>) = CityStorage(owner.properties)
}
