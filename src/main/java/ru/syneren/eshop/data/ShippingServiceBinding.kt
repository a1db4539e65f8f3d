/*
 * Kodein provider lambda that builds a FavoriteIdsRepository from the container's context, bound
 * as FavoritesDao.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.repository.FavoriteIdsRepository

internal val ShippingServiceBinding: NoArgSimpleBindingKodein<*>.() -> FavoriteIdsRepository = {
    FavoriteIdsRepository(
        context = instance()
    )
}
