/*
 * Builds the catalog banner list in one coroutine and takes no parameters. It first finds the info
 * system named CatalogBanners. It then posts a request for that info system carrying an
 * end-of-today timestamp, turns the results into entities, drops those without an image and sorts
 * the rest. Each banner is finally paired with a flag telling whether the current shopping cart
 * contains any of its values.
 */
package ru.syneren.eshop.domain.catalog

import app.api.ListRequest as GetStaticBlogsRequest
import app.api.InfosystemBodyParams
import app.api.CachedRequestBase as PostStaticInfosystemsByInfosystemidRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.board.CartBanner
import ru.syneren.eshop.board.toEntity
import ru.syneren.eshop.data.endOfToday
import ru.syneren.eshop.di.ClientBuilder
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetBannerListUseCase(
    private val getStaticInfosystems: GetStaticBlogsRequest,
    private val postStaticInfosystemsByInfosystemidRequest: PostStaticInfosystemsByInfosystemidRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<List<CartBanner>, Unit> {

    override fun execute(params: Unit, scope: CoroutineScope): Deferred<List<CartBanner>> {
        return scope.async {
            val infoSystems = getStaticInfosystems.execute(scope).await()
            // A missing CatalogBanners entry fails the returned Deferred with
            // IllegalArgumentException, not with an empty list.
            val bannersInfoSystem =
                infoSystems.firstOrNull { it.name == "CatalogBanners" } ?: throw IllegalArgumentException(
                    "Infosystem not found"
                )
            // Milliseconds become whole seconds truncated to Int, so 86,399,999 ms gives 86,399.
            val time = (endOfToday.unixMillisLong / 1000).toInt()

            val timestampBlock = TimestampBlock(time)
            val params = InfosystemBodyParams(
                bannersInfoSystem.id.toString(),
                body = ClientBuilder.build(timestampBlock)
            )

            val result = postStaticInfosystemsByInfosystemidRequest.execute(params, scope).await()
            // A null results field gives an empty list, not an error.
            val banners = result.results
                ?.map { it.toEntity() }
                ?.filter { !it.image.isNullOrBlank() }
                ?.sortedWith(SortOrderComparator())
                ?: emptyList()
            val shoppingCart = updateShoppingCartUseCase.entity.await()
            // a banner is marked when any of its values is in the shopping cart
            banners.map {
                CartBanner(it, it.bannerValues.any(shoppingCart::contains))
            }
        }
    }
}
