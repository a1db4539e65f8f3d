/*
 * Carries a payment form URL and a payment id, and writes both as required string elements at
 * indices 0 and 1 into an open structure encoder.
 */
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

data class SLPayRegisterSberbankResponse(
        val formUrl: String,
        val paymentId: String
) {
    companion object {

        @JvmStatic
        fun writeSelf(self: SLPayRegisterSberbankResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.formUrl)
            output.encodeStringElement(serialDesc, 1, self.paymentId)
        }
    }
}
