/*
 * Unbinds the card in one async job: after awaiting the remote binding deletion, it clears the
 * stored send time and then removes the locally saved card.
 */
package ru.syneren.eshop.loyalty

import app.api.VoidCachedRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty.dao.SendTimeDao
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute as executeWithoutParams

class UnbindDcCardUseCase internal constructor(
    private val deleteDcBinding: VoidCachedRequest,
    private val loyaltyCardDao: LoyaltyCardDao,
    private val sendTimeDao: SendTimeDao
) : UseCase<Unit, Unit> {

    override fun execute(params: Unit, scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            // If this request throws, the Deferred fails before any local data is cleared.
            deleteDcBinding.executeWithoutParams(scope).await()
            sendTimeDao.clear()
            loyaltyCardDao.remove()
        }
}
