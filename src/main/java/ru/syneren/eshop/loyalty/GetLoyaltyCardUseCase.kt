/*
 * Loads the loyalty card from a source chosen by auth type and saves each fetched card to
 * loyaltyCardDao. Cloud: fetch the card, create it on 404, use the cached card on any other error,
 * then add the first history page. Otherwise: read the DC binding; on 404 delete the cached card
 * and rethrow, on any other error use the cache.
 */
package ru.syneren.eshop.loyalty

import app.api.ItemRequest
import app.api.ResultCachedRequest
import app.api.UnitRequest
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyCardAggregator
import ru.syneren.summer.api.ApiException
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetLoyaltyCardUseCase internal constructor(
    private val getDcBinding : ResultCachedRequest,
    private val getLoyaltyCloudloyaltyCard : ItemRequest,
    private val postLoyaltyCloudloyaltyCardNew : UnitRequest,
    private val getCloudLoyaltyCardHistoryUseCase : GetCloudLoyaltyCardHistoryUseCase,
    private val loyaltyCardDao : LoyaltyCardDao
) : UseCase<LoyaltyCardAggregator, LoyaltyTypeParams> {
    override fun execute(params: LoyaltyTypeParams, scope: CoroutineScope): Deferred<LoyaltyCardAggregator> = scope.async {
        if(params.loyaltyType == LoyaltyAuthType.CLOUD_LOYALTY) {
            /*Пытаемся получить с cloud*/
            val card: LoyaltyCard = try {
                // A null client makes !! throw. The catch below handles that like any non-404
                // failure and returns the cached card.
                LoyaltyCard(getLoyaltyCloudloyaltyCard.execute(scope).await().client!!).also {
                    loyaltyCardDao.save(it)
                }

            } catch (e: Exception) {
                // Only a 404 ApiException starts creation. If creation fails, that error escapes
                // the catch without any cache fallback.
                val res = if (e is ApiException && e.httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    /*если карты нет, кидается 404 пытаемся создать*/
                    LoyaltyCard(postLoyaltyCloudloyaltyCardNew.execute(scope).await().client!!).also { loyaltyCardDao.save(it) }
                } else{
                    // TODO добавить эксепшн, что проблема с загрузкой. Пока без этого тоже окей, отдадим кеш
                    loyaltyCardDao.get() ?: throw e
                }
                res
            }
            // Runs after the card with default paging (limit 100, offset 0). A failure here fails
            // the whole result even when the card loaded.
            val history = getCloudLoyaltyCardHistoryUseCase.execute(PagingParams(), scope).await()
            return@async LoyaltyCardAggregator(
                card, history
            )
        } else{
            // DC binding logic

            val card = try {
                LoyaltyCard(getDcBinding.execute(scope).await()).also { loyaltyCardDao.save(it) }

            } catch (e: Exception) {
                /*Если будет 404, убираем карту и кидаем*/
                if(e is ApiException && e.httpCode == HttpURLConnection.HTTP_NOT_FOUND){
                    // Removing the card first stops a later non-404 failure from returning this
                    // unbound card from the cache.
                    loyaltyCardDao.remove()
                    throw e
                } else{
                    loyaltyCardDao.get() ?: throw e //Возвращаем кеш здесь
                }
            }
            return@async LoyaltyCardAggregator(card)
        }
    }

}
