/*
 * Converts AdditionalInfo to and from kotlinx.serialization formats as a five-element structure:
 * title, description, comment, dividerAfter and weight. The descriptor fixes each element's index,
 * and childSerializers gives each index its serializer. deserialize and serialize work against
 * those same indices. Decoding records in a bitmask which elements arrived and fills in defaults
 * for the rest. Encoding leaves out elements that hold their default unless the encoder asks for
 * defaults, so a skipped element decodes back to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object AdditionalInfoSerializer : GeneratedSerializer<AdditionalInfo>
{
	/**
	 * Formats see this serial name, not the Kotlin class path. Every element is marked optional,
	 * so input may omit any of the five.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.AdditionalInfo", this, 5).apply {
		addElement("title", true)
		addElement("description", true)
		addElement("comment", true)
		addElement("dividerAfter", true)
		addElement("weight", true)
	}
	/**
	 * The order must match the addElement indices; only the comment element is nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, ValidatableFieldSerializer.nullable, BooleanSerializer, IntSerializer)

	// Index -2 means all elements follow in order, -1 ends the structure
	override fun deserialize(decoder: Decoder): AdditionalInfo {
		val d = decoder.beginStructure(descriptor)
				var i = 0
				// Bit n is set once element n has been read; the mask 31 keeps the five low bits.
				var nmin = 0
						var local0: String? = null
						var local1: String? = null
						var local2: ValidatableField? = null
						var local3 = false
						var local4 = 0
				loop@ while (true) {
					i = d.decodeElementIndex(descriptor)
					when (i) {
						-1 -> break@loop
						-2 -> {
							local0 = d.decodeStringElement(descriptor, 0)
							nmin = nmin or (1 shl 0 and 31)
							local1 = d.decodeStringElement(descriptor, 1)
							nmin = nmin or (1 shl 1 and 31)
							// If the comment key repeats, the value read so far is passed as the
							// previous value.
							local2 = d.decodeNullableSerializableElement(descriptor, 2, ValidatableFieldSerializer.nullable, local2)
							nmin = nmin or (1 shl 2 and 31)
							local3 = d.decodeBooleanElement(descriptor, 3)
							nmin = nmin or (1 shl 3 and 31)
							local4 = d.decodeIntElement(descriptor, 4)
							nmin = nmin or (1 shl 4 and 31)
							break@loop
						}
						0 -> {
							local0 = d.decodeStringElement(descriptor, 0)
							nmin = nmin or (1 shl 0 and 31)
						}
						1 -> {
							local1 = d.decodeStringElement(descriptor, 1)
							nmin = nmin or (1 shl 1 and 31)
						}
						2 -> {
							local2 = d.decodeNullableSerializableElement(descriptor, 2, ValidatableFieldSerializer.nullable, local2)
							nmin = nmin or (1 shl 2 and 31)
						}
						3 -> {
							local3 = d.decodeBooleanElement(descriptor, 3)
							nmin = nmin or (1 shl 3 and 31)
						}
						4 -> {
							local4 = d.decodeIntElement(descriptor, 4)
							nmin = nmin or (1 shl 4 and 31)
						}
						else -> throw UnknownFieldException(i)
					}
				}
		d.endStructure(descriptor)
		// Missing elements fall back to the constructor defaults. For example, input holding only
		// weight 3 leaves nmin at 16, which gives AdditionalInfo("", "", null, false, 3). The !!
		// cannot fail, because a set bit means a String was decoded.
		return AdditionalInfo(if (1 shl 0 and nmin != 0) local0!! else "", if (1 shl 1 and nmin != 0) local1!! else "", if (1 shl 2 and nmin != 0) local2 else null, if (1 shl 3 and nmin != 0) local3 else false, if (1 shl 4 and nmin != 0) local4 else 0)
	}

	override fun serialize(encoder: Encoder, obj: AdditionalInfo) {
		val e = encoder.beginStructure(descriptor)
		// Each check must compare against the same default used in deserialize, or a skipped
		// element would decode to a different value.
		if (obj.getTitle() != "" || e.shouldEncodeElementDefault(descriptor, 0)) e.encodeStringElement(descriptor, 0, obj.getTitle())
		if (obj.getDescription() != "" || e.shouldEncodeElementDefault(descriptor, 1)) e.encodeStringElement(descriptor, 1, obj.getDescription())
		if (obj.comment != null || e.shouldEncodeElementDefault(descriptor, 2)) e.encodeNullableSerializableElement(descriptor, 2, ValidatableFieldSerializer, obj.comment)
		if (obj.dividerAfter || e.shouldEncodeElementDefault(descriptor, 3)) e.encodeBooleanElement(descriptor, 3, obj.dividerAfter)
		if (obj.weight != 0 || e.shouldEncodeElementDefault(descriptor, 4)) e.encodeIntElement(descriptor, 4, obj.weight)
		e.endStructure(descriptor)
	}
}
