/*
 * Supplies CloudLoyaltyBalanceSerializer for CloudLoyaltyBalance; the private constructor blocks
 * outside instantiation.
 */
package app.model

import kotlinx.serialization.KSerializer

class SLModelSerializerCompanion private constructor() {
     fun serializer(): KSerializer<CloudLoyaltyBalance> = CloudLoyaltyBalanceSerializer
}
