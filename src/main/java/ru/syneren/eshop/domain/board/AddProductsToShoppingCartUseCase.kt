package ru.syneren.eshop.domain.board

import app.api.BodyParams
import app.api.CacheableEntityRequest
import app.model.SearchFilter
import app.model.SearchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogItemMapper
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.toRawList

class AddProductsToShoppingCartUseCase(
    private val postStaticCatalogRequest: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<Int, AddProductsToShoppingCartParams> {

    override fun execute(params: AddProductsToShoppingCartParams, scope: CoroutineScope): Deferred<Int> =
        scope.async {
            val response = postStaticCatalogRequest.execute(
                BodyParams(
                    SearchRequest(
                        filter = SearchFilter(
                            field = "id",
                            value = params.productIds.toRawList()
                        )
                    )
                ),
                scope
            ).await()

            val list = response.results?.map(CatalogItemMapper::toEntity) ?: emptyList()
            list.forEach {
                updateShoppingCartUseCase.execute(
                    IncreaseOrSwitchCatalogItemCommand(it, "board")
                )
            }
            return@async list.size
        }
}
