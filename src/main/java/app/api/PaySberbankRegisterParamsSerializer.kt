/*
 * Hand-written kotlinx serializer for BodyParams5, a structure with one required element, body,
 * that holds a PayRegisterSberbankRequest. Decoding reads that element with
 * PayRegisterSberbankRequestSerializer and sets bit 1 in a mask. After endStructure it throws
 * MissingFieldException if that bit is unset. Encoding hands the element writing to
 * BodyParams5.write between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.PayRegisterSberbankRequest
import app.model.PayRegisterSberbankRequestSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaySberbankRegisterParamsSerializer : GeneratedSerializer<BodyParams5> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.PayApi.PostPaySberbankRegister.Params", this, 1).also {
			it.addElement("body", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> =
			arrayOf<KSerializer<*>>(PayRegisterSberbankRequestSerializer)

	override fun deserialize(decoder: Decoder): BodyParams5 {
		val d = decoder.beginStructure(descriptor)
		var i = 0
		var input11: PayRegisterSberbankRequest? = null

		loop@ while (true) {
			when (val index = d.decodeElementIndex(descriptor)) {
				// all elements come in declaration order
				-2 -> {
					// When bit 1 is already set, the earlier body is passed as the old value so
					// the decoder can update it. Otherwise a fresh value is decoded.
					input11 = if ((i and 1) != 0)
						d.decodeSerializableElement(descriptor, 0, PayRegisterSberbankRequestSerializer, input11!!)
					else
						d.decodeSerializableElement(descriptor, 0, PayRegisterSberbankRequestSerializer)
					i = i or 1
					break@loop
				}

				CompositeDecoder.DECODE_DONE -> break@loop

				0 -> {
					// A repeated body key arrives here with bit 1 set, and the previously decoded
					// value goes in as the old value for decodeSerializableElement.
					input11 = if ((i and 1) != 0)
						d.decodeSerializableElement(descriptor, 0, PayRegisterSberbankRequestSerializer, input11!!)
					else
						d.decodeSerializableElement(descriptor, 0, PayRegisterSberbankRequestSerializer)
					i = i or 1
				}

				else -> throw UnknownFieldException(index)
			}
		}

		d.endStructure(descriptor)

		if ((i and 1) == 0) throw MissingFieldException("body")

		return BodyParams5(
			input11!!
		)
	}

	override fun serialize(encoder: Encoder, value: BodyParams5) {
		val s = encoder.beginStructure(descriptor)
		BodyParams5.write(value, s, descriptor)
		s.endStructure(descriptor)
	}
}
