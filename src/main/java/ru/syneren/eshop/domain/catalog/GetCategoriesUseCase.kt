/*
 * Returns the child groups of a category in sorted order, reading from a group cache and filling
 * that cache from a request when it has nothing to give.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CatalogGroupQueryParams
import app.api.CachedListRequest2
import app.model.CatalogGroupQuery
import app.model.GroupWithRelations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.summer.api.UseCase

class GetCategoriesUseCase(
    private val postStaticCatalogGroupquery: CachedListRequest2,
    private val categoriesCache: GroupCatalog,
) : UseCase<List<GroupWithRelations>, CatalogParams2> {
    override fun execute(
        params: CatalogParams2,
        scope: CoroutineScope
    ): Deferred<List<GroupWithRelations>> {
        return scope.async {
            // A refresh skips the cache by treating it as empty, which forces the request below.
            val groups = when {
                params.isRefresh -> emptyList()
                else -> categoriesCache.getGroups()
            }
            // An empty result (cache empty or refresh) triggers the request, and its result
            // replaces the cache contents before use, so later non-refresh calls are served from
            // the cache.
            val data: List<GroupWithRelations> =
                if (groups.isEmpty()) postStaticCatalogGroupquery.execute(
                    CatalogGroupQueryParams(
                        CatalogGroupQuery(
                            1000L, null, null
                        )
                    ), scope
                ).await().also { categoriesCache.replaceGroups(it) } else groups

            // Keeps groups whose parent equals the category id. A null category or id keeps only
            // groups whose parent is null.
            data.filter { it.parent == params.category?.id }.sortedWith(ProductOrderComparator())
        }
    }
}
