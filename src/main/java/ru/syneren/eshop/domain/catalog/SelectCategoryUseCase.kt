/*
 * Reports, as a deferred result in the caller's scope, whether the cached group catalog contains
 * the selected category.
 */
package ru.syneren.eshop.domain.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog
import ru.syneren.summer.api.UseCase

class SelectCategoryUseCase(
    private val categoriesCache: GroupCatalog
) : UseCase<Boolean, CategoryItemParams> {
    override fun execute(params: CategoryItemParams, scope: CoroutineScope): Deferred<Boolean> = scope.async {
        // The !! operator throws NullPointerException when the category id is null.
        categoriesCache.containsGroup(params.category.id!!)
    }
}
