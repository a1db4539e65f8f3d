package ru.syneren.eshop.domain.catalog

import app.api.AbstractInfosystemsRequest
import app.api.BodyParams
import app.model.CatalogResponse
import app.model.SearchRequest
import ru.syneren.eshop.entity.catalog.CatalogItemWithRemains
import ru.syneren.eshop.entity.catalog.toCatalogItem
import ru.syneren.summer.api.ApiDependencies

internal class SearchProductsUseCase(
    override val dependencies: ApiDependencies
) : AbstractInfosystemsRequest<List<CatalogItemWithRemains>, SearchParams>() {

    override fun transformParams(params: SearchParams): BodyParams =
        BodyParams(
            SearchRequest(
                filter = hiddenFilter,
                limit = 10,
                query = params.query
            )
        )

    override fun transformResult(result: CatalogResponse): List<CatalogItemWithRemains> =
        result.results?.map { it.toCatalogItem() }.orEmpty()
}
