/*
 * Looks up a category by id in the shared group cache, filling the cache from a group query first
 * if it is empty.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CachedListRequest2
import app.api.CatalogGroupQueryParams
import app.model.CatalogGroupQuery
import app.model.GroupWithRelations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.summer.api.UseCase

internal class GetCategoryUseCase(
    private val catalogGroupQuery: CachedListRequest2,
    private val categoriesCache: GroupCatalog,
) : UseCase<GroupWithRelations?, GetCategoryParams> {
    override fun execute(params: GetCategoryParams, scope: CoroutineScope): Deferred<GroupWithRelations?> =
        scope.async {
            val groups = categoriesCache.getGroups()
            // There is no refresh flag here, so a cache that is not empty is never refetched.
            if (groups.isEmpty()) {
                categoriesCache.replaceGroups(
                    catalogGroupQuery.execute(
                        CatalogGroupQueryParams(CatalogGroupQuery(1000L, null, null)),
                        scope
                    ).await()
                )
            }
            val category = categoriesCache.getGroups().find { it.id == params.categoryId }
            // This returns null whenever containsGroup reports the id. A category comes back only
            // when find matches and containsGroup does not.
            if (categoriesCache.containsGroup(params.categoryId)) null else category
        }
}
