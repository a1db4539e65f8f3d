/*
 * Kodein provider lambda that builds a PromoItemsRepository from the container's context and Json
 * instances, bound as CatalogItemsSource.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.repository.PromoItemsRepository

internal val AccountServiceBinding: NoArgSimpleBindingKodein<*>.() -> PromoItemsRepository = {
    PromoItemsRepository(
        context = instance(),
        json = instance()
    )
}
