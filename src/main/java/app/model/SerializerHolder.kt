/*
 * Returns SLDcCardConfirmationSerializer as the KSerializer for SLDcCardConfirmation.
 */
package app.model

import kotlinx.serialization.KSerializer

object SerializerHolder {
    fun serializer(): KSerializer<SLDcCardConfirmation> {
        return SLDcCardConfirmationSerializer
    }
}
