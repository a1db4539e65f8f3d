/*
 * Maps DeliveryType to and from lowercase strings, described as a primitive string in the serial
 * form. Decoding any other string throws IllegalArgumentException, so the two when blocks must
 * stay in step.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object DeliveryTypeSerializer: KSerializer<DeliveryType>{
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLOrderDelivery.Typ", PrimitiveKind.STRING)

    /**
     * The when is exhaustive over the enum, so a new constant fails to compile here until it is
     * given a string.
     */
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
