/*
 * Runs a free-text product search and maps each catalog result to an item with remains.
 */
package ru.syneren.eshop.domain.catalog

import app.api.AbstractInfosystemsRequest
import app.api.CatalogRequestParams
import app.model.SearchFilter
import ru.syneren.summer.api.toRaw
import app.model.CatalogResponse
import app.model.SearchRequest
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.toEntity
import ru.syneren.summer.api.ApiDependencies

internal class SearchProductsUseCase(
    override val dependencies: ApiDependencies
) : AbstractInfosystemsRequest<List<CatalogItemWithRemains>, SearchParams>() {

    /**
     * It builds its own hidden and disabled filter instead of using hiddenFilter, and the
     * sub-filter gives no explicit mode. The limit of 10 caps the results.
     */
    override fun toRequestParams(params: SearchParams): CatalogRequestParams =
        CatalogRequestParams(
            SearchRequest(
                filter = SearchFilter(field = "hidden", value = "false".toRaw(), subFilter = mutableListOf(SearchFilter(field = "disabled", value = "false".toRaw()))),
                limit = 10,
                query = params.query
            )
        )

    /**
     * A missing results list gives an empty list instead of null.
     */
    override fun toEntity(result: CatalogResponse): List<CatalogItemWithRemains> =
        result.results?.map { it.toEntity() }.orEmpty()
}
