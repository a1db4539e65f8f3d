package ru.syneren.eshop.loyalty2

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object LoyaltyTypeSerializer : KSerializer<LoyaltyType> {
    override val descriptor: SerialDescriptor = StringDescriptor

    public override fun deserialize(decoder: Decoder): LoyaltyType {
        return when (val value = decoder.decodeString()) {
            "dc" -> LoyaltyType.DC
            "cloud_loyalty" -> LoyaltyType.CLOUD_LOYALTY
            else -> throw IllegalArgumentException("LoyaltyCard.Type can not be $value")
        }
    }

    public override fun patch(decoder: Decoder, old: LoyaltyType): LoyaltyType =
        super.patch(decoder, old)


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
