/*
 * Searches the catalog with a filter on the "id" field built from the given product ids. It
 * converts each result to an entity and sends it to the cart updater tagged "board". The deferred
 * result counts the items actually found and sent, which can differ from the number of ids
 * requested.
 */
package ru.syneren.eshop.domain.board

import app.api.CatalogRequestParams
import app.api.CacheableEntityRequest
import app.model.SearchFilter
import app.model.SearchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.toEntity
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.toRaw

class AddProductsToShoppingCartUseCase(
    private val postStaticCatalogRequest: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<Int, AddProductsToShoppingCartParams> {

    override fun execute(params: AddProductsToShoppingCartParams, scope: CoroutineScope): Deferred<Int> =
        scope.async {
            val response = postStaticCatalogRequest.execute(
                CatalogRequestParams(
                    SearchRequest(
                        filter = SearchFilter(
                            field = "id",
                            value = params.productIds.toRaw()
                        )
                    )
                ),
                scope
            ).await()

            // A null results list counts as no matches, so no cart updates run and the result is
            // 0.
            val list = response.results?.map { it.toEntity() } ?: emptyList()
            // Updates run one at a time in response order; if one throws, the deferred fails and
            // earlier updates stay applied.
            list.forEach {
                updateShoppingCartUseCase.update(
                    IncreaseOrSwitchCatalogItemCommand(it, "board")
                )
            }
            return@async list.size
        }
}
