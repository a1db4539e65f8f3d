/*
 * Returns the BodyParams3 serializer, typed as a serializer for VerifyCommunicationParams.
 */
package app.api

import kotlinx.serialization.KSerializer

class SerializerHolder {
    fun getSerializer(): KSerializer<VerifyCommunicationParams> {
        return BodyParams3.serializer()
    }
}
