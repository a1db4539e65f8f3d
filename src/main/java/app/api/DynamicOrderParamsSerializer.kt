/*
 * Hand-written kotlinx serializer that maps OrderUserParams to a structure of two required
 * strings, orderId and userId. Decoding loops over element indexes, stores each value and records
 * it in a bit mask. After endStructure it checks the mask, so an absent field raises
 * MissingFieldException. Encoding writes both strings in declaration order. The file-level
 * suppression lets it use the internal GeneratedSerializer and PluginGeneratedSerialDescriptor
 * types.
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

object DynamicOrderParamsSerializer : GeneratedSerializer<OrderUserParams> {
	/**
	 * The serial name is the fixed string here, not the OrderUserParams class name. Element 0 is
	 * orderId and element 1 is userId, and neither is optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.OrdersApi.GetDynamicOrderuserByUseridByOrderid.Params", this, 2).also {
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
				-2 -> {
					input11 = d.decodeStringElement(descriptor, 0)
					// Bit 1 marks orderId and bit 2 marks userId. For example, input carrying only
					// orderId leaves i = 1, so the userId check below throws.
					i = i or 1
					input21 = d.decodeStringElement(descriptor, 1)
					i = i or 2
					break@loop
				}

				CompositeDecoder.DECODE_DONE -> break@loop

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
		s.encodeStringElement(descriptor, 0, value.orderId)
		s.encodeStringElement(descriptor, 1, value.userId)
		s.endStructure(descriptor)
	}
}
