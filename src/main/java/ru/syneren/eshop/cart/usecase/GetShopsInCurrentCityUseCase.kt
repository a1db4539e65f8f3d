/*
 * Builds the list of shops offered at checkout. Either it takes every shop from
 * GetShopWithCitiesUseCase's aggregates, or it takes the shops of the session's city from
 * GetShopsByCityIdUseCase. In both cases it unwraps each result to its shop field and runs inside
 * the caller's scope.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.favorites.GetShopWithCitiesUseCase
import ru.syneren.eshop.favorites.GetShopsByCityIdParams
import ru.syneren.eshop.favorites.GetShopsByCityIdUseCase
import ru.syneren.eshop.favorites.storage.SessionStorage
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

/**
 * currentCityDao is read only for its city, whose id selects the per-city query.
 */
class GetShopsInCurrentCityUseCase(
    private val getShopsByCityIdUseCase: GetShopsByCityIdUseCase,
    private val getShopsWithCitiesUseCase: GetShopWithCitiesUseCase,
    private val currentCityDao: SessionStorage
) : UseCase<List<ShopWithRelations>, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<List<ShopWithRelations>> {
        return scope.async {
                // takeIf { false } always yields null, so shops of all cities are loaded
                when (val city = currentCityDao.city.takeIf { false }) {
                    // Each aggregate carries its shop plus extra data, and only the shop is kept,
                    // so both branches return the same list type.
                    null -> getShopsWithCitiesUseCase.execute(scope).await()
                        .shopAggregates.map { it.shop }
                    else ->
                        getShopsByCityIdUseCase.execute(GetShopsByCityIdParams(cityId = city.id), scope).await()
                            .map { shopWithRelations -> shopWithRelations.shop }
                }
            }
    }
}
