/*
 * Converts CardType to and from a lowercase string, so the value is read and written as "discount"
 * or "bonus" and not as the enum constant name.
 */
package ru.syneren.eshop.loyalty2

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind

object CardTypeSerializer : KSerializer<CardType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.eshop.loyalty2.CardType", PrimitiveKind.STRING)

    public override fun deserialize(decoder: Decoder): CardType {
        // Matching is exact, so "DISCOUNT" or an empty string falls to the else branch and throws
        // IllegalArgumentException; no default card type is returned.
        return when (val value = decoder.decodeString()) {
            "discount" -> CardType.DISCOUNT
            "bonus" -> CardType.BONUS
            else -> throw IllegalArgumentException("LoyaltyCard.CardType can not be $value")
        }
    }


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
