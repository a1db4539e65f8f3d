package app.api

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DynamicOrderParamsSerializer : GeneratedSerializer<OrderUserParams> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.OrdersApi.GetDynamicOrderuserByUseridByOrderid.Params", this).also {
			it.addElement("orderId", false)
			it.addElement("userId", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
			arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)

	override fun deserialize(decoder: Decoder): OrderUserParams {
		val d = decoder.beginStructure(descriptor)
		var i = 0
		var input11: String? = null
		var input21: String? = null

		loop@ while (true) {
			when (val index = d.decodeElementIndex(descriptor)) {
				// all elements come in declaration order
				CompositeDecoder.READ_ALL -> {
					input11 = d.decodeStringElement(descriptor, 0)
					i = i or 1
					input21 = d.decodeStringElement(descriptor, 1)
					i = i or 2
					break@loop
				}

				CompositeDecoder.READ_DONE -> break@loop

				0 -> {
					input11 = d.decodeStringElement(descriptor, 0)
					i = i or 1
				}
				1 -> {
					input21 = d.decodeStringElement(descriptor, 1)
					i = i or 2
				}

				else -> throw UnknownFieldException(index)
			}
		}

		d.endStructure(descriptor)

		if ((i and 1) == 0) throw MissingFieldException("orderId")
		if ((i and 2) == 0) throw MissingFieldException("userId")

		return OrderUserParams(
			input11!!, input21!!
		)
	}

	override fun serialize(encoder: Encoder, value: OrderUserParams) {
		val s = encoder.beginStructure(descriptor)
		OrderUserParams.writeSelf(value, s,descriptor)
		s.endStructure(descriptor)
	}
}
