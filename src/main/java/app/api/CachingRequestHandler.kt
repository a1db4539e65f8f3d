/*
 * Concrete request over CardNumberParams and DcCardMask that passes both the params and the result
 * through unchanged, so no mapping happens on either side. With no cache argument it uses
 * EmptyCache.
 */
package app.api

import app.model.DcCardMask
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachingRequestHandler constructor(
	override val dependencies: ApiDependencies,
	override val cache: Cache<DcCardMask, CardNumberParams> = EmptyCache()
): AbstractEntityRequest2() {

    override fun toRequestParams(params: CardNumberParams): CardNumberParams {
        return params
    }

    override fun toEntity(result: DcCardMask): DcCardMask {
        return result
    }

}
