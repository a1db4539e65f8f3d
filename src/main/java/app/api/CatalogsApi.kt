/*
 * Holds the params of the items-in-shops query; CatalogShopsParamsSerializer serializes the whole
 * wrapper. The three type aliases all name this same class.
 */
package app.api

import app.model.SLCatalogItemsInShopsQuery
import kotlinx.serialization.Serializable

object CatalogsApi {
    object PostStaticCatalogItemsshops {
        @Serializable(with = CatalogShopsParamsSerializer::class)
        data class BodyParams(val body: SLCatalogItemsInShopsQuery)
    }
}

typealias BodyParams4 = CatalogsApi.PostStaticCatalogItemsshops.BodyParams
typealias CatalogItemsShopsParams = BodyParams4
typealias ListParams = BodyParams4
