/*
 * A singleton function object that builds a CatalogGroupUseCase. invoke resolves a
 * CachedListRequest2 and a GroupCatalog through provider.b().a, with g_2 of each class and null,
 * then passes them to the constructor in that order.
 */
package ru.syneren.eshop.di2

import app.api.CachedListRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.CatalogGroupUseCase
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

internal object CategoryFactory : (q<out Any>) -> CatalogGroupUseCase {
    override fun invoke(provider: q<out Any>): CatalogGroupUseCase {
        val catalogGroupQuery = provider.b().a(g_2(CachedListRequest2::class.java), null)
        val points = provider.b().a(g_2(GroupCatalog::class.java), null)
        return CatalogGroupUseCase(catalogGroupQuery, points)
    }
}
