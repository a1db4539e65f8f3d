/*
 * Returns ShopWithRelationsSerializer as the serializer for ShopWithRelations values.
 */
package app.model

import kotlinx.serialization.KSerializer

object ValueSerializerCompanion {
    fun serializer(): KSerializer<ShopWithRelations> = ShopWithRelationsSerializer
}
