/*
 * Resolves a category and the groups whose parent is its id, using a shared group cache. The cache
 * is refilled from a group query when it is empty or when a refresh is requested.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CachedListRequest2
import app.api.CatalogGroupQueryParams
import app.model.CatalogGroupQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.eshop.catalog.model.Categories
import ru.syneren.summer.api.UseCase

internal class GetCategoryByIdUseCase(
    private val postStaticCatalogGroupquery: CachedListRequest2,
    private val categoriesCache: GroupCatalog,
) : UseCase<Categories, CategoryParams> {
    override fun execute(params: CategoryParams, scope: CoroutineScope): Deferred<Categories> =
        scope.async {
            // A refresh starts from an empty list, so the check below always refetches.
            val groups = if (params.isRefresh) emptyList() else categoriesCache.getGroups()
            if (groups.isEmpty()) {
                // The whole cache is replaced with the query result.
                categoriesCache.replaceGroups(
                    postStaticCatalogGroupquery.execute(
                        CatalogGroupQueryParams(CatalogGroupQuery(1000L, null, null)),
                        scope
                    ).await()
                )
            }

            // The cache is read again after any refill. An unknown id leaves category null, so the
            // !! below throws and fails the Deferred.
            val category = categoriesCache.getGroups().find { it.id == params.categoryId }
            Categories(
                category = category!!,
                subCategories = categoriesCache.findGroupsByParent(category.id!!)
            )
        }
}
