package ru.syneren.eshop.domain.catalog

import app.api.CachedListRequest2
import app.model.GroupWithRelations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.summer.api.UseCase

class CatalogGroupUseCase(
    private val postStaticCatalogGroupquery: CachedListRequest2<*, *, GroupWithRelations, *, *, *>,
    private val categoriesCache: GroupCatalog
) : UseCase<GroupWithRelations, GetCategoryParams> {
    override fun execute(params: GetCategoryParams, scope: CoroutineScope): Deferred<GroupWithRelations> = scope.async {
        postStaticCatalogGroupquery.invoke(params).let {
            val parent = categoriesCache.addGroup(it.group.item.id, it.group.item.title)
            it.copy(group = it.group.copy(item = it.group.item.copy(parent = parent)))
        }
    }
}
