/*
 * Holds an optional bonus amount and expiry string, both defaulting to null, and is serialized
 * through SLCloudLoyaltyBonusesSerializer. The mask constructor sets each field only when its bit
 * is set, 0x1 for amount and 0x2 for expireAt. write emits either element only when it is non-null
 * or when defaults are requested. SLCloudLoyaltyBonuses is another name for the same class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SLCloudLoyaltyBonusesSerializer::class)
data class LoyaltyBonuses(
    val amount: Double? = null,
    val expireAt: String? = null
){
    // Used by the deserializer: each bit of seen1 marks an element that was read
    constructor(
        seen1: Int,
        amount: Double?,
        expireAt: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 0x1) != 0) amount else null,
        if ((seen1 and 0x2) != 0) expireAt else null
    )

    /**
     * The text uses the name SLCloudLoyaltyBonuses, matching the alias rather than the class name.
     */
    override fun toString(): String {
        return "SLCloudLoyaltyBonuses(amount=$amount, expireAt=$expireAt)"
    }


    companion object {
        // each element is written only when set or when defaults are to be encoded
        @JvmStatic
        fun write(self: LoyaltyBonuses, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // amount is element 0 and expireAt is element 1.
            if (self.amount != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.amount)
            }
            if (self.expireAt != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.expireAt)
            }
        }
    }
}
typealias SLCloudLoyaltyBonuses = LoyaltyBonuses
