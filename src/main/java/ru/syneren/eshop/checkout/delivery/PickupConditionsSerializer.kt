/*
 * Converts PickupConditions to and from kotlinx.serialization formats as a seven-element
 * structure, running from title at index 0 to weight at index 6. deserialize reads elements in
 * whatever order the decoder reports them and records each one in a bitmask. It then builds the
 * object, using the constructor defaults for anything absent. serialize opens the structure, hands
 * the writing to PickupConditions.write and closes it, so the index layout here and in write must
 * stay identical.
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
import ru.syneren.eshop.checkout.updateNullableSerializableElement

object PickupConditionsSerializer : GeneratedSerializer<PickupConditions>
{
	/**
	 * Formats see this serial name rather than the Kotlin class path; all seven elements are
	 * optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.PickupConditions", this, 7).apply {
		addElement("title", true)
		addElement("description", true)
		addElement("receivingByAnotherPerson", true)
		addElement("day", true)
		addElement("time", true)
		addElement("dividerAfter", true)
		addElement("weight", true)
	}
	/**
	 * Listed in index order; the three object-valued elements are wrapped as nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, ReceivingByAnotherPersonSerializer.nullable, SimpleFieldSerializer.nullable, SimpleFieldSerializer.nullable, BooleanSerializer, IntSerializer)

	// Index -2 means all elements follow in order, -1 ends the structure
	override fun deserialize(decoder: Decoder): PickupConditions {
		val d = decoder.beginStructure(descriptor)
				var i = 0
				// Bit n marks element n as read; the mask 127 covers the seven low bits.
				var nmin = 0
						var local0: String? = null
						var local1: String? = null
						var local2: ReceivingByAnotherPerson? = null
						var local3: SimpleField? = null
						var local4: SimpleField? = null
						var local5 = false
						var local6 = 0
				loop@ while (true) {
					// Indices other than -2 to 6 reach the else branch and throw
					// UnknownFieldException.
					i = d.decodeElementIndex(descriptor)
					when (i) {
						-1 -> break@loop
						-2 -> {
							local0 = d.decodeStringElement(descriptor, 0)
							nmin = nmin or (1 shl 0 and 127)
							local1 = d.decodeStringElement(descriptor, 1)
							nmin = nmin or (1 shl 1 and 127)
							// If this element's bit is already set, the earlier value goes to
							// updateNullableSerializableElement instead of being decoded fresh.
							local2 = if ((nmin and 4) != 0) d.updateNullableSerializableElement(descriptor, 2, ReceivingByAnotherPersonSerializer.nullable, local2) else d.decodeNullableSerializableElement(descriptor, 2, ReceivingByAnotherPersonSerializer.nullable)
							nmin = nmin or (1 shl 2 and 127)
							local3 = if ((nmin and 8) != 0) d.updateNullableSerializableElement(descriptor, 3, SimpleFieldSerializer.nullable, local3) else d.decodeNullableSerializableElement(descriptor, 3, SimpleFieldSerializer.nullable)
							nmin = nmin or (1 shl 3 and 127)
							local4 = if ((nmin and 16) != 0) d.updateNullableSerializableElement(descriptor, 4, SimpleFieldSerializer.nullable, local4) else d.decodeNullableSerializableElement(descriptor, 4, SimpleFieldSerializer.nullable)
							nmin = nmin or (1 shl 4 and 127)
							local5 = d.decodeBooleanElement(descriptor, 5)
							nmin = nmin or (1 shl 5 and 127)
							local6 = d.decodeIntElement(descriptor, 6)
							nmin = nmin or (1 shl 6 and 127)
							break@loop
						}
						0 -> {
							local0 = d.decodeStringElement(descriptor, 0)
							nmin = nmin or (1 shl 0 and 127)
						}
						1 -> {
							local1 = d.decodeStringElement(descriptor, 1)
							nmin = nmin or (1 shl 1 and 127)
						}
						2 -> {
							// The test mask 4 is this element's own bit, 2, so it matches only
							// when the receivingByAnotherPerson key repeats. Cases 3 and 4 use 8
							// and 16 the same way.
							local2 = if ((nmin and 4) != 0) d.updateNullableSerializableElement(descriptor, 2, ReceivingByAnotherPersonSerializer.nullable, local2) else d.decodeNullableSerializableElement(descriptor, 2, ReceivingByAnotherPersonSerializer.nullable)
							nmin = nmin or (1 shl 2 and 127)
						}
						3 -> {
							local3 = if ((nmin and 8) != 0) d.updateNullableSerializableElement(descriptor, 3, SimpleFieldSerializer.nullable, local3) else d.decodeNullableSerializableElement(descriptor, 3, SimpleFieldSerializer.nullable)
							nmin = nmin or (1 shl 3 and 127)
						}
						4 -> {
							local4 = if ((nmin and 16) != 0) d.updateNullableSerializableElement(descriptor, 4, SimpleFieldSerializer.nullable, local4) else d.decodeNullableSerializableElement(descriptor, 4, SimpleFieldSerializer.nullable)
							nmin = nmin or (1 shl 4 and 127)
						}
						5 -> {
							local5 = d.decodeBooleanElement(descriptor, 5)
							nmin = nmin or (1 shl 5 and 127)
						}
						6 -> {
							local6 = d.decodeIntElement(descriptor, 6)
							nmin = nmin or (1 shl 6 and 127)
						}
						else -> throw UnknownFieldException(i)
					}
				}
		d.endStructure(descriptor)
		// Example: input with only day and weight 5 sets nmin to 8 or 64 = 72, so the result is
		// PickupConditions("", "", null, day, null, false, 5).
		return PickupConditions(if (1 shl 0 and nmin != 0) local0!! else "", if (1 shl 1 and nmin != 0) local1!! else "", if (1 shl 2 and nmin != 0) local2 else null, if (1 shl 3 and nmin != 0) local3 else null, if (1 shl 4 and nmin != 0) local4 else null, if (1 shl 5 and nmin != 0) local5 else false, if (1 shl 6 and nmin != 0) local6 else 0)
	}

	override fun serialize(encoder: Encoder, obj: PickupConditions) {
		val e = encoder.beginStructure(descriptor)
		// write skips elements that hold their default, and the fallbacks in deserialize restore
		// them on decoding.
		PickupConditions.write(obj, e, descriptor)
		e.endStructure(descriptor)
	}
}
