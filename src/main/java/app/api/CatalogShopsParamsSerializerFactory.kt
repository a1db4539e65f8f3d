/*
 * Hands out CatalogShopsParamsSerializer as the KSerializer for
 * PostStaticCatalogItemsshops.BodyParams; the constructor is private.
 */
package app.api

import kotlinx.serialization.KSerializer

class CatalogShopsParamsSerializerFactory {
    private constructor() {  }
    fun getSerializer(): KSerializer<CatalogsApi.PostStaticCatalogItemsshops.BodyParams> =
        CatalogShopsParamsSerializer
}
