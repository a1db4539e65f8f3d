package app.api

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

/**
 * Сериализатор параметров запроса привязки дисконтной карты по номеру карты
 */
object GetDcBindingParamsSerializer : GeneratedSerializer<CardNumberParams> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.api.DiscountApi.GetDcBindingByCardnumber.Params", this).apply {
        addElement("cardNumber", false)
    }

    override fun deserialize(decoder: Decoder): CardNumberParams {
        val dec = decoder.beginStructure(descriptor)
        var cardNumber: String? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                // все поля идут подряд без индексов
                CompositeDecoder.READ_ALL -> { cardNumber = dec.decodeStringElement(descriptor, 0); break@loop }
                CompositeDecoder.READ_DONE -> break@loop
                0 -> cardNumber = dec.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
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
