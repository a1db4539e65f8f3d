package ru.syneren.eshop.loyalty2

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object CardTypeSerializer : KSerializer<CardType> {
    override val descriptor: SerialDescriptor = StringDescriptor

    public override fun deserialize(decoder: Decoder): CardType {
        return when (val value = decoder.decodeString()) {
            "discount" -> CardType.DISCOUNT
            "bonus" -> CardType.BONUS
            else -> throw IllegalArgumentException("LoyaltyCard.CardType can not be $value")
        }
    }

    public override fun patch(decoder: Decoder, old: CardType): CardType =
        super.patch(decoder, old)

    public override fun serialize(encoder: Encoder, obj: CardType) {
        with(encoder) {
            encodeString(
                when (obj) {
                    CardType.DISCOUNT -> "discount"
                    CardType.BONUS -> "bonus"
                }
            )
        }
    }
}
