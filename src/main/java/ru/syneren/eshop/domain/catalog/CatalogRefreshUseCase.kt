/*
 * Tells whether all the given product ids still exist by querying them and comparing the result
 * count with the id count.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CatalogRequestParams
import app.model.SearchFilter
import ru.syneren.summer.api.toRaw
import app.api.CacheableEntityRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.query.buildQuery
import ru.syneren.summer.api.UseCase

internal class CatalogRefreshUseCase(
    private val postStaticCatalogRequest: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
) : UseCase<Boolean, ProductIdsParams> {
    override fun execute(params: ProductIdsParams, scope: CoroutineScope): Deferred<Boolean> =
        scope.async {
            // The limit equals the id count, so no more results than ids can come back.
            val request = postStaticCatalogRequest.execute(
                CatalogRequestParams(
                    // the items that still exist, one of the ids each
                    buildQuery { filterOf(SearchFilter(field = "id", value = params.productIds.toRaw())) }
                        .copy(offset = 0, limit = params.productIds.size.toLong())
                ),
                scope
            )
            val response = request.await().toCatalogEntity()
            // This is true only when the counts match exactly; a single missing item gives false.
            response.results.size == params.productIds.size
        }
}
