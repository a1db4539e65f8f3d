/*
 * Kodein provider lambda that builds a ShopRepositoryImpl from the container's database and Json
 * instances, bound as CatalogCache.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.promo.ShopRepositoryImpl

internal val ProfileServiceBinding: NoArgSimpleBindingKodein<*>.() -> ShopRepositoryImpl = {
    ShopRepositoryImpl(
        database = instance(),
        json = instance()
    )
}
