/*
 * Ties the infosystem list request to the given dependencies and to a cache that defaults to a new
 * EmptyCache. The Unit params and the decoded list both pass through unchanged.
 */
package app.api

import app.model.Infosystem
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * GET /static/infosystems/: all infosystems of the company
 */
class ListRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<List<Infosystem>, Unit> = EmptyCache()
) : AbstractListApi<List<Infosystem>, Unit>() {
    override fun toRequestParams(params: Unit): Unit = params

    override fun toEntity(result: List<Infosystem>): List<Infosystem> = result
}
