package ru.syneren.eshop.domain.catalog

import app.api.BodyParams
import app.api.CacheableEntityRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.entity.catalog.toCatalogEntity
import ru.syneren.eshop.query.buildQuery
import ru.syneren.summer.api.UseCase

internal class CatalogRefreshUseCase(
    private val postStaticCatalogRequest: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
) : UseCase<Boolean, ProductIdsParams> {
    override fun execute(params: ProductIdsParams, scope: CoroutineScope): Deferred<Boolean> =
        scope.async {
            val request = postStaticCatalogRequest.executeRequest(
                BodyParams(
                    buildQuery {
                        filterOf(FilterBuilder(
                            result__availability = FilterBuilder(
                                operator = app.model.LogicalOperator.AND,
                                avail__gt = 0,
                                fact__gt = 0
                            ),
                            result__id = FilterBuilder(
                                operator = app.model.LogicalOperator.AND,
                                filters = buildList {
                                    params.ids.forEach {
                                        add(FilterBuilder(value = it))
                                    }
                                }
                            )
                        ))
                        page = 0
                        disableTotalCount()
                        limit(params.ids.size)
                    }
                ),
                scope
            )
            val response = request.await().toCatalogEntity()
            response.results.size == params.ids.size
        }
}
