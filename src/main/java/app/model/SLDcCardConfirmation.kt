/*
 * Holds a card number and code, and writes both as required string elements at indices 0 and 1
 * into an open structure encoder.
 */
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

data class SLDcCardConfirmation(
        val number: String,
        val code: String
) {
    companion object {

        @JvmStatic
        fun writeSelf(self: SLDcCardConfirmation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.number)
            output.encodeStringElement(serialDesc, 1, self.code)
        }
    }
}
