/*
 * Puts the loaded history of the loyalty card into the presenter's view state.
 */
package ru.syneren.eshop.loyalty3

import app.model.CloudLoyaltyHistory
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.loyalty.PagingParams

/**
 * История операций по карте CLOUD_LOYALTY попадает в состояние экрана
 */
internal class CloudLoyaltyCardHistoryExecutor(
    private val presenter: LoyaltyInfoPresenter
) : Executor<List<CloudLoyaltyHistory>, PagingParams> {

    /**
     * The paging params are ignored. If the await throws, the history is left unchanged and the
     * exception goes up to the caller.
     */
    override suspend fun invoke(data: Deferred<List<CloudLoyaltyHistory>>, result: PagingParams) {
        presenter.viewState.loyaltyCardHistory = data.await()
    }
}
