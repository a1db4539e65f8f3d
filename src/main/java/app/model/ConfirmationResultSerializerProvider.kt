/*
 * Returns the SLConfirmationResultSerializer object as SLConfirmationResult's KSerializer.
 */
package app.model

import kotlinx.serialization.KSerializer

object SLConfirmationResultSerializerProvider {
    fun serializer(): KSerializer<SLConfirmationResult> = SLConfirmationResultSerializer
}
