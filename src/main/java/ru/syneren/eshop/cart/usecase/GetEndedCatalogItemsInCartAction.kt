/*
 * Checks the current cart against one shop's stock and prices. execute first awaits the cart from
 * UpdateShoppingCartUseCase. It then queries the cached list request with the cart's item ids and
 * the single shop id, and builds one EndedCatalogItem for each cart line, in cart order. A line is
 * flagged when the shop holds less than the cart quantity or charges a different price.
 */
package ru.syneren.eshop.cart.usecase

import app.api.BodyParams4 as BodyParams
import app.api.ListCachedRequest2 as ListCachedRequest
import app.model.SLCatalogItemsInShopsQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.checkout.EndedCatalogItem
import ru.syneren.summer.api.UseCase

class GetEndedCatalogItemsInCartAction(
    private val postStaticCatalogItemsshops: ListCachedRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<List<EndedCatalogItem>, ShopIdParams> {

    override fun execute(params: ShopIdParams, scope: CoroutineScope): Deferred<List<EndedCatalogItem>> =
        scope.async {
            val shoppingCart = updateShoppingCartUseCase.entity.await()

            postStaticCatalogItemsshops.execute(
                BodyParams(
                    SLCatalogItemsInShopsQuery(
                        itemIds = shoppingCart.catalogItemIds,
                        shopIds = listOf(params.shopId)
                    )
                ), scope,
            ).await().let {
                // Indexes the shop results by catalogItemId; if an id appears twice, the last
                // entry wins.
                val shopItems = it.associateBy { it.catalogItemId }

                shoppingCart.items.map { cartItem ->
                    val shopItem = shopItems[cartItem.catalogItem.id]

                    // An item missing from the shop response counts as zero stock, and its shop
                    // price falls back to the cart price, so only stock can flag it.
                    val count = shopItem?.count?.toFloat() ?: 0f
                    val price2 = cartItem.catalogItem.price
                    val price1 = shopItem?.price?.toFloat() ?: price2
                    EndedCatalogItem(
                        cartItem.catalogItem,
                        cartItem.quantity.coerceAtMost(count),
                        count,
                        price2,
                        price1,
                        cartItem.quantity > count || (price2 != price1)
                    )
                }
            }
        }
}
