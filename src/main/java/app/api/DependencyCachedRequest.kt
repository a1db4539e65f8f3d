package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * POST /dc/binding/request/: asks for an SMS code to bind a discount card by its number.
 */
class DependencyCachedRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<Unit, ConfirmParams> = EmptyCache()
) : AbstractSingleEntityApi<Unit, ConfirmParams>() {

    /**
     * The card number goes to the request unchanged.
     */
    override fun toRequestParams(params: ConfirmParams): ConfirmParams = params

    /**
     * The answer carries no body, so the entity is Unit.
     */
    override fun toEntity(result: Unit) {}
}
