/*
 * Holds one pickup block's title and description, an optional receiving-by-another-person part,
 * optional day and time fields, a divider flag and a weight. Every field has a default, so any
 * subset can be serialized. PickupConditionsSerializer builds the object through the constructor
 * and writes it through the companion's write.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable(with = PickupConditionsSerializer::class)
data class PickupConditions(override val title: String = "",
		override val description: String = "",
		override val receivingByAnotherPerson: ReceivingByAnotherPerson? = null,
		override val day: SimpleField? = null,
		override val time: SimpleField? = null,
		override val dividerAfter: Boolean = false,
		override val weight: Int = 0
): ConditionsBlock(), ReceivingBlock
{
	companion object {
		/**
		 * Writes seven elements, indices 0 to 6, into a structure the caller has already begun and
		 * will end. These indices must match PickupConditionsSerializer's descriptor. An element
		 * equal to its default is skipped unless shouldEncodeElementDefault returns true; when it
		 * returns false, PickupConditions(weight = 2) writes only index 6.
		 */
		fun write(self: PickupConditions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
			if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) {
				output.encodeStringElement(serialDesc, 0, self.title)
			}
			if (self.description != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
				output.encodeStringElement(serialDesc, 1, self.description)
			}
			if (self.receivingByAnotherPerson != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
				output.encodeNullableSerializableElement(serialDesc, 2, ReceivingByAnotherPersonSerializer, self.receivingByAnotherPerson)
			}
			if (self.day != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
				output.encodeNullableSerializableElement(serialDesc, 3, SimpleFieldSerializer, self.day)
			}
			if (self.time != null || output.shouldEncodeElementDefault(serialDesc, 4)) {
				output.encodeNullableSerializableElement(serialDesc, 4, SimpleFieldSerializer, self.time)
			}
			if (self.dividerAfter || output.shouldEncodeElementDefault(serialDesc, 5)) {
				output.encodeBooleanElement(serialDesc, 5, self.dividerAfter)
			}
			if (self.weight != 0 || output.shouldEncodeElementDefault(serialDesc, 6)) {
				output.encodeIntElement(serialDesc, 6, self.weight)
			}
		}
	}
}
