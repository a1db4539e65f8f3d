package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object DeliveryTypeSerializer: KSerializer<DeliveryType>{
    override val descriptor: SerialDescriptor = StringDescriptor

    override fun serialize(encoder: Encoder, value: DeliveryType) = encoder.encodeString(
        when(value){
            DeliveryType.UNDEFINED -> "undefined"
            DeliveryType.DELIVERY -> "delivery"
            DeliveryType.PICKUP -> "pickup"
        }
    )

    override fun deserialize(decoder: Decoder): DeliveryType = when (val value = decoder.decodeString()) {
            "undefined" -> DeliveryType.UNDEFINED
            "delivery" -> DeliveryType.DELIVERY
            "pickup" -> DeliveryType.PICKUP
            else -> throw IllegalArgumentException("SLOrderDelivery.Typ can not be $value")
    }
}
