/*
 * Carries an optional bonuses list and an optional client, both null by default. Its companion
 * write encodes them as elements 0 and 1 into a structure that the caller has already begun and
 * must end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CloudLoyaltyBalance(
    val bonuses: List<LoyaltyBonuses>? = null,
    val client: SLCloudLoyaltyClient? = null
) {
    companion object {
        /**
         * A non-null field is always written, and a null one only if the format asks for defaults.
         * bonuses goes through a list serializer built from CloudLoyaltyBonusesSerializer.
         */
        fun write(self: CloudLoyaltyBalance, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.bonuses != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, ArrayListSerializer(CloudLoyaltyBonusesSerializer), self.bonuses)
            }
            if (self.client != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, CloudLoyaltyClientSerializer, self.client)
            }
        }
    }

    override fun toString(): String =
        "SLCloudLoyaltyBalance(bonuses=$bonuses, client=$client)"
}
