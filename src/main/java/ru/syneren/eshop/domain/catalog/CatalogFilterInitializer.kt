/*
 * Applied to an OrderBuilder, sets one AND filter on field id from the owner request's productsIds
 * via toRawList; the request must be a ProductsIdsParams, or the cast throws.
 */
package ru.syneren.eshop.domain.catalog

import app.model.LogicalOperator
import app.model.SearchFilter
import ru.syneren.eshop.di.OrderBuilder
import ru.syneren.summer.api.toRaw as toRawList

internal class CatalogFilterInitializer(val owner: SortedProductsLambda) : (OrderBuilder) -> Unit {
    override fun invoke(builder: OrderBuilder) {
        builder.setFilter(SearchFilter(field = "id", mode = LogicalOperator.AND, value = (owner.request as ProductsIdsParams).productsIds.toRawList()))
    }
}
