/*
 * Wraps a single body value and writes it as element 0 of a structure, using the body's own
 * serializer.
 */
package app.api

import app.model.PayRegisterSberbankRequest
import app.model.PayRegisterSberbankRequestSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

data class BodyParams5 (
        val body: PayRegisterSberbankRequest
) {
    override fun toString(): String = "Params(body=$body)"

    companion object {

        /**
         * Only index 0 is written, so serialDesc must list body first, and the caller opens and
         * ends the structure around this call.
         */
        fun write(self: BodyParams5, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, PayRegisterSberbankRequestSerializer, self.body)
        }
    }
}
