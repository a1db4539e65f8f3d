/*
 * Kodein provider lambda that builds a ShippingOptionsRepository from the container's context and
 * Json instances, bound as ShippingOptions.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.repository.ShippingOptionsRepository

internal val CatalogServiceBinding: NoArgSimpleBindingKodein<*>.() -> ShippingOptionsRepository = {
    ShippingOptionsRepository(
        context = instance(),
        json = instance()
    )
}
