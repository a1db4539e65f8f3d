/*
 * Holds a signup password, auth method and value, and writes them into an open structure encoder
 * at indices 0 to 2.
 */
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

data class SLSignupQuery(
    val password: String,
    val type: AuthMethod,
    val value: String
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: SLSignupQuery, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.password)
            // The auth method goes through SignupTypeSerializer rather than being written as a
            // plain string.
            output.encodeSerializableElement(serialDesc, 1, SignupTypeSerializer, self.type);
            output.encodeStringElement(serialDesc, 2, self.value)
        }
    }
}
