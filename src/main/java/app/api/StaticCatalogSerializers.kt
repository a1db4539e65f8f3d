/*
 * Returns the single StaticCatalogItemsParamsSerializer object, so every caller gets the same
 * instance.
 */
package app.api

import kotlinx.serialization.KSerializer

object StaticCatalogSerializers {

    fun getSerializer(): KSerializer<ItemIdParams> {
        return StaticCatalogItemsParamsSerializer
    }

}
