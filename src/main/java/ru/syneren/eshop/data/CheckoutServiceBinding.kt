/*
 * Kodein provider lambda that builds a CartItemsRepository from the container's context and Json
 * instances, and DataModuleBuilder binds it as CartStorage.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.repository.CartItemsRepository

internal val CheckoutServiceBinding: NoArgSimpleBindingKodein<*>.() -> CartItemsRepository = {
    CartItemsRepository(
        context = instance(),
        json = instance()
    )
}
