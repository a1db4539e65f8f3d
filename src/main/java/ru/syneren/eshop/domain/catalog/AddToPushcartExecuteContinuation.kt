/*
 * Adds catalog products to the cart by fetching the items for the given ids, loading the current
 * cart and dispatching an increase-or-switch command, tagged "catalog", for each item that should
 * go in. Returns true only when at least one fetched item was not already in the cart.
 */
package ru.syneren.eshop.domain.catalog

import app.api.BodyParams7
import app.model.SearchFilter
import app.model.SearchRequest
import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.catalog.model.toEntity
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.summer.api.toRaw as toRawList

suspend fun AddInPushcartUseCase.addToPushcart(params: ProductIdsParams, scope: CoroutineScope) : Boolean {
        val catalogItems = postCatalogRequest.execute(
            BodyParams7(
            SearchRequest(
                filter = SearchFilter(
                    field = "id",
                    value = params.productIds.toRawList()
                )
            )
        ),
            scope
        )
            .await()
            .results.orEmpty().map { it.toEntity() }

        val cart = updateCartUseCase.load().await()

        val filtered  = catalogItems.filterNot { cart.containsItem(it.id) }
        // Items already in the cart are skipped unless all of them are present, in which case
        // every item is dispatched again. Ids A and B with A in the cart dispatch B and return
        // true; with both present they dispatch A and B and return false.
        val toInsert = when {
            filtered.isNotEmpty() -> filtered
            else -> catalogItems
        }
        toInsert.forEach {
            updateCartUseCase.dispatch(
                IncreaseOrSwitchCatalogItemCommand(
                    it,
                    "catalog"
                )
            )
        }
         return filtered.isNotEmpty()
}
