package ru.syneren.eshop.loyalty2

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Encodes LoyaltyType as one lowercase string, so "dc" and "cloud_loyalty" are the only accepted
 * values. LoyaltyCardSerializer uses it for element 0.
 */
object LoyaltyTypeSerializer : KSerializer<LoyaltyType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.eshop.loyalty2.LoyaltyType", PrimitiveKind.STRING)

    public override fun deserialize(decoder: Decoder): LoyaltyType {
        // Only exact lowercase matches are accepted. "DC", "cloud-loyalty" or an empty string
        // throws IllegalArgumentException, which fails the whole card.
        return when (val value = decoder.decodeString()) {
            "dc" -> LoyaltyType.DC
            "cloud_loyalty" -> LoyaltyType.CLOUD_LOYALTY
            else -> throw IllegalArgumentException("LoyaltyCard.Type can not be $value")
        }
    }



    public override fun serialize(encoder: Encoder, obj: LoyaltyType) {
        with(encoder) {
            encodeString(
                when (obj) {
                    LoyaltyType.DC -> "dc"
                    LoyaltyType.CLOUD_LOYALTY -> "cloud_loyalty"
                }

            )
        }
    }
}
