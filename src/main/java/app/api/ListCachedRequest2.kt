/*
 * Requests a CatalogItemInShop list using BodyParams4. The result and the params are passed
 * through unchanged. If no cache is supplied, EmptyCache is used.
 */
package app.api

import app.model.CatalogItemInShop
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class ListCachedRequest2(
    override val dependencies: ApiDependencies, override val cache: Cache<List<CatalogItemInShop>, BodyParams4>
    = EmptyCache()
) : ApiListRequest<List<CatalogItemInShop>, BodyParams4>() {
    override fun toEntity(result: List<CatalogItemInShop>): List<CatalogItemInShop> {
        return result
    }

    override fun toRequestParams(params: BodyParams4): BodyParams4 {
        return params
    }
}
