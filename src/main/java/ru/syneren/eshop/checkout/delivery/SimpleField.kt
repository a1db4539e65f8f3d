/*
 * A serializable value holding one placeholder string, empty by default. write emits element 0
 * only when the placeholder differs from that default or the encoder asks for defaults.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable(with = SimpleFieldSerializer::class)
data class SimpleField(val placeholder: String = "")
{
	companion object {
		fun write(self: SimpleField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
			if (self.placeholder != "" || output.shouldEncodeElementDefault(serialDesc, 0)) {
				output.encodeStringElement(serialDesc, 0, self.placeholder)
			}
		}
	}
}
