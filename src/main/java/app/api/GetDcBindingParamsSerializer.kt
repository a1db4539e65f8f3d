/*
 * Serializes and deserializes the card number params as a structure with one required string
 * element at index 0. Deserialize loops over element indices until it is done, then builds the
 * params or throws if the number never arrived. Serialize writes that single element inside a
 * begin/end structure pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Сериализатор параметров запроса привязки дисконтной карты по номеру карты
 */
object GetDcBindingParamsSerializer : GeneratedSerializer<CardNumberParams> {
    /**
     * The false flag marks the element as required, which matches the MissingFieldException thrown
     * when it is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.DiscountApi.GetDcBindingByCardnumber.Params", this, 1).apply {
        addElement("cardNumber", false)
    }

    override fun deserialize(decoder: Decoder): CardNumberParams {
        val dec = decoder.beginStructure(descriptor)
        var cardNumber: String? = null
        // If index 0 arrives more than once, the last value read wins.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                // все поля идут подряд без индексов
                -2 -> { cardNumber = dec.decodeStringElement(descriptor, 0); break@loop }
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> cardNumber = dec.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs before the null check, so the structure is ended even when the field is missing.
        dec.endStructure(descriptor)
        return CardNumberParams(
                cardNumber = cardNumber ?: throw MissingFieldException("cardNumber")
        )
    }

    override fun serialize(encoder: Encoder, value: CardNumberParams) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeStringElement(descriptor, 0, value.cardNumber)
        comp.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
