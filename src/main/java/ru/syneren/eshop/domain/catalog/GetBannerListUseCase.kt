package ru.syneren.eshop.domain.catalog

import app.lib.api.client.requests.GetStaticBlogsRequest
import app.api.InfosystemBodyParams
import app.lib.api.client.requests.PostStaticInfosystemsByInfosystemidRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.board.CartBanner
import ru.syneren.eshop.board.InfoItemMapper
import ru.syneren.eshop.data.DateUtils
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
            val bannersInfoSystem =
                infoSystems.firstOrNull { it.name == "CatalogBanners" } ?: throw IllegalArgumentException(
                    "Infosystem not found"
                )
            val time = (DateUtils.endOfToday() / 1000).toInt()

            val timestampBlock = TimestampBlock(time)
            val params = InfosystemBodyParams(
                bannersInfoSystem.id.toString(),
                body = ClientBuilder.build(timestampBlock)
            )

            val result = postStaticInfosystemsByInfosystemidRequest.execute(params, scope).await()
            val banners = result.results
                ?.map { InfoItemMapper.toEntity(it) }
                ?.filter { !it.image.isNullOrBlank() }
                ?.sortedWith(SortOrderComparator())
                ?: emptyList()
            val shoppingCart = updateShoppingCartUseCase.getShoppingCart().await()
            // a banner is marked when any of its values is in the shopping cart
            banners.map {
                CartBanner(it, it.bannerValues.any(shoppingCart::containsItem))
            }
        }
    }
}
