/*
 * Non-instantiable holder whose companion returns CatalogItemRemainsSerializer for
 * CatalogItemRemains.
 */
package app.model

import kotlinx.serialization.KSerializer

class SerializerProvider private constructor() {
    companion object {
        fun serializer(): KSerializer<CatalogItemRemains> = CatalogItemRemainsSerializer
    }
}
