/*
 * Ties the cloud loyalty card request to the given dependencies and to a cache that defaults to a
 * new EmptyCache; the cache's params type is nullable Unit. Unit params pass through, and the
 * balance is returned as is.
 */
package app.api

import app.model.CloudLoyaltyBalance
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * GET /loyalty/cloudloyalty/card/: the signed-in user's cloud loyalty card and balance.
 */
class ItemRequest(
    httpReq: ApiDependencies,
    useCase: Cache<CloudLoyaltyBalance, Unit?> = EmptyCache()
) : VoidParamsRequestBase<CloudLoyaltyBalance, Unit>() {

    override val dependencies: ApiDependencies = httpReq

    override val cache: Cache<CloudLoyaltyBalance, Unit?> = useCase

    override fun toRequestParams(params: Unit): Unit? = params

    override fun toEntity(result: CloudLoyaltyBalance): CloudLoyaltyBalance = result
}
