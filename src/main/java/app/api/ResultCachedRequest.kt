/*
 * Fetches an SLDcCard without parameters through SuspendRequestEndpoint. The caller must supply a
 * cache, and the result is passed through unchanged.
 */
package app.api

import app.model.SLDcCard
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class ResultCachedRequest(
    override val dependencies: ApiDependencies, override val cache: Cache<SLDcCard, Unit>
) : SuspendRequestEndpoint<SLDcCard, Unit>() {
    override fun toEntity(result: SLDcCard): SLDcCard {
        return result
    }

    override fun toRequestParams(params: Unit) {
    }
}
